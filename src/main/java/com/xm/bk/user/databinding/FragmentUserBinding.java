/*
 * Binds the views of the fragment_user layout, whose root is a NestedScrollView, and three
 * included sections that each get their own binding. Both inflate methods pass the inflated root
 * to bind. bind walks the ids in a fixed order, wraps each include as soon as it is found, and
 * constructs the instance only when every lookup succeeded. The first id not found ends the walk
 * and is named in a thrown NullPointerException. The scroll view field needs no lookup, because it
 * is the root itself.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Same object as scrollView; both come from the one cast of rootView.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageView ivBgManagement;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Bindings for included layouts, built by bind from each include's view; the included children
   * are reached through these fields.
   */
  @NonNull
  public final LayoutMineBillPreferenceBinding layoutBillPreference;

  @NonNull
  public final LayoutMineDataManagementBinding layoutDataManagement;

  @NonNull
  public final LayoutMineOtherBinding layoutOther;

  @NonNull
  public final LinearLayout llAssetManagement;

  @NonNull
  public final LinearLayout llBookManagement;

  @NonNull
  public final LinearLayout llBudgetManagement;

  @NonNull
  public final LinearLayout llClassifyManagement;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FakeStatusBar statusBar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNumberOfDay;

  /**
   * Typed as a plain View, so bind stores whatever view carries view_bg_avatar without a cast.
   */
  @NonNull
  public final View viewBgAvatar;

  private FragmentUserBinding(@NonNull NestedScrollView root, @NonNull ImageView ivBgManagement,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivSetting, @NonNull ImageView ivUserAvatar,
      @NonNull LayoutMineBillPreferenceBinding layoutBillPreference,
      @NonNull LayoutMineDataManagementBinding layoutDataManagement,
      @NonNull LayoutMineOtherBinding layoutOther, @NonNull LinearLayout llAssetManagement,
      @NonNull LinearLayout llBookManagement, @NonNull LinearLayout llBudgetManagement,
      @NonNull LinearLayout llClassifyManagement, @NonNull NestedScrollView scrollView,
      @NonNull FakeStatusBar statusBar, @NonNull TextView tvLogin,
      @NonNull TextView tvNumberOfDay, @NonNull View viewBgAvatar) {
    this.root = root;
    this.ivBgManagement = ivBgManagement;
    this.ivBgTop = ivBgTop;
    this.ivSetting = ivSetting;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutBillPreference = layoutBillPreference;
    this.layoutDataManagement = layoutDataManagement;
    this.layoutOther = layoutOther;
    this.llAssetManagement = llAssetManagement;
    this.llBookManagement = llBookManagement;
    this.llBudgetManagement = llBudgetManagement;
    this.llClassifyManagement = llClassifyManagement;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tvLogin = tvLogin;
    this.tvNumberOfDay = tvNumberOfDay;
    this.viewBgAvatar = viewBgAvatar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attach off keeps the
   * return value as the NestedScrollView itself rather than parent.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bg_management;
      ImageView ivBgManagement = (ImageView) rootView.findViewById(id);
      if (ivBgManagement == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = (ImageView) rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = (ImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Includes are found as plain Views and wrapped at once, so
      // LayoutMineBillPreferenceBinding.bind runs before the later ids are checked.
      id = R.id.layout_bill_preference;
      View layoutBillPreference = rootView.findViewById(id);
      if (layoutBillPreference == null) {
        break missingId;
      }
      LayoutMineBillPreferenceBinding binding_layoutBillPreference = LayoutMineBillPreferenceBinding.bind(layoutBillPreference);

      id = R.id.layout_data_management;
      View layoutDataManagement = rootView.findViewById(id);
      if (layoutDataManagement == null) {
        break missingId;
      }
      LayoutMineDataManagementBinding binding_layoutDataManagement = LayoutMineDataManagementBinding.bind(layoutDataManagement);

      id = R.id.layout_other;
      View layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }
      LayoutMineOtherBinding binding_layoutOther = LayoutMineOtherBinding.bind(layoutOther);

      id = R.id.ll_asset_management;
      LinearLayout llAssetManagement = (LinearLayout) rootView.findViewById(id);
      if (llAssetManagement == null) {
        break missingId;
      }

      id = R.id.ll_book_management;
      LinearLayout llBookManagement = (LinearLayout) rootView.findViewById(id);
      if (llBookManagement == null) {
        break missingId;
      }

      id = R.id.ll_budget_management;
      LinearLayout llBudgetManagement = (LinearLayout) rootView.findViewById(id);
      if (llBudgetManagement == null) {
        break missingId;
      }

      id = R.id.ll_classify_management;
      LinearLayout llClassifyManagement = (LinearLayout) rootView.findViewById(id);
      if (llClassifyManagement == null) {
        break missingId;
      }

      // scrollView is rootView itself, cast directly, so this step has no lookup and no break. id
      // still holds R.id.ll_classify_management here and is overwritten by the next step before
      // any check.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.status_bar;
      FakeStatusBar statusBar = (FakeStatusBar) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_number_of_day;
      TextView tvNumberOfDay = (TextView) rootView.findViewById(id);
      if (tvNumberOfDay == null) {
        break missingId;
      }

      id = R.id.view_bg_avatar;
      View viewBgAvatar = rootView.findViewById(id);
      if (viewBgAvatar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. The same NestedScrollView is passed
      // twice, as root and as scrollView.
      return new FragmentUserBinding((NestedScrollView) rootView, ivBgManagement, ivBgTop,
          ivSetting, ivUserAvatar, binding_layoutBillPreference, binding_layoutDataManagement,
          binding_layoutOther, llAssetManagement, llBookManagement, llBudgetManagement,
          llClassifyManagement, scrollView, statusBar, tvLogin, tvNumberOfDay, viewBgAvatar);
    }
    // Example: if view_bg_avatar is missing, the fourteen earlier lookups and the three include
    // bindings have already run. id is R.id.view_bg_avatar, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
