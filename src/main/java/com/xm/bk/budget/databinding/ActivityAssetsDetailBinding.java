/*
 * Collects typed references to the views of the activity_assets_detail layout, so screen code can
 * reach them without doing its own lookups. Both inflate overloads build the view tree and pass it
 * to bind, and bind can also be called directly on a tree that already exists. bind resolves every
 * expected id under the root and wraps the ll_debt, ll_funds and rl_title sub-views in their own
 * binding objects. It then either returns a fully populated instance or throws, naming the first
 * id it could not find.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.AmountTextView;
import com.xm.bk.budget.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAssetsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Holds a nested binding built from the ll_debt sub-view, not the view itself, so that
   * sub-view's children are reached through this object's fields.
   */
  @NonNull
  public final LayoutDebtTopBinding llDebt;

  @NonNull
  public final LayoutFundsTopBinding llFunds;

  @NonNull
  public final CommonTitleLayoutBinding rlTitle;

  @NonNull
  public final AmountTextView tvAssetsNum;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTakeAsset;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager vpAssetDetailPage;

  private ActivityAssetsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull LayoutDebtTopBinding llDebt,
      @NonNull LayoutFundsTopBinding llFunds, @NonNull CommonTitleLayoutBinding rlTitle,
      @NonNull AmountTextView tvAssetsNum, @NonNull TextView tvDetail,
      @NonNull TextView tvTakeAsset, @NonNull View viewBg, @NonNull ViewPager vpAssetDetailPage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llDebt = llDebt;
    this.llFunds = llFunds;
    this.rlTitle = rlTitle;
    this.tvAssetsNum = tvAssetsNum;
    this.tvDetail = tvDetail;
    this.tvTakeAsset = tvTakeAsset;
    this.viewBg = viewBg;
    this.vpAssetDetailPage = vpAssetDetailPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout
    // parameters for the root. Attaching is done by addView below, so passing attachToParent as
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_assets_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it naming the
    // view that came back null. The checks run in this fixed order, so if both ll_debt and
    // tv_detail are absent, only ll_debt is reported.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_debt;
      View llDebt = rootView.findViewById(id);
      if (llDebt == null) {
        break missingId;
      }
      // Created only after the null check, so a nested binding is never built from a missing view.
      LayoutDebtTopBinding binding_llDebt = LayoutDebtTopBinding.bind(llDebt);

      id = R.id.ll_funds;
      View llFunds = rootView.findViewById(id);
      if (llFunds == null) {
        break missingId;
      }
      LayoutFundsTopBinding binding_llFunds = LayoutFundsTopBinding.bind(llFunds);

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      CommonTitleLayoutBinding binding_rlTitle = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.tv_assets_num;
      AmountTextView tvAssetsNum = rootView.findViewById(id);
      if (tvAssetsNum == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_take_asset;
      TextView tvTakeAsset = rootView.findViewById(id);
      if (tvTakeAsset == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.vp_asset_detail_page;
      ViewPager vpAssetDetailPage = rootView.findViewById(id);
      if (vpAssetDetailPage == null) {
        break missingId;
      }

      // Because of this cast, a tree whose root is not a ConstraintLayout throws
      // ClassCastException even when all nine lookups succeed.
      return new ActivityAssetsDetailBinding((ConstraintLayout) rootView, indicator,
          binding_llDebt, binding_llFunds, binding_rlTitle, tvAssetsNum, tvDetail, tvTakeAsset,
          viewBg, vpAssetDetailPage);
    }
    // Reached only through a break; the message ends with the full resource name of the missing
    // id, resolved through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
