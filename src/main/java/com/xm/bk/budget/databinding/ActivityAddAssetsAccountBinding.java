/*
 * Gives typed access to the views of the activity_add_assets_account layout: labels, three input
 * fields, a save button, a length text, a recycler view and an included title bar. bind walks
 * thirteen ids in a fixed order with findViewById, which searches the root and its descendants. At
 * the first null it leaves the labelled block and throws a NullPointerException whose message ends
 * with that id's resource name. Only when all thirteen lookups succeed does it call the private
 * constructor, with the root cast to RelativeLayout and the title bar wrapped in its own
 * CommonTitleLayoutBinding.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.AmountEditText;
import com.xm.bk.budget.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityAddAssetsAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout background2;

  @NonNull
  public final LinearLayout background3;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText et1;

  /**
   * et2 and et3 are declared as AmountEditText while et1 is a plain EditText; the lookup result is
   * assigned to these declared types, so a layout view of another class under those ids fails with
   * a ClassCastException in bind.
   */
  @NonNull
  public final AmountEditText et2;

  @NonNull
  public final AmountEditText et3;

  @NonNull
  public final LinearLayout etBackground;

  /**
   * Nested binding for the included title bar, found under the id rl_title rather than an id
   * matching this field's name.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLength;

  private ActivityAddAssetsAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout background2, @NonNull LinearLayout background3,
      @NonNull TextView btnSave, @NonNull EditText et1, @NonNull AmountEditText et2,
      @NonNull AmountEditText et3, @NonNull LinearLayout etBackground,
      @NonNull CommonTitleLayoutBinding titleLayout, @NonNull RecyclerView rvAccount,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLength) {
    this.rootView = rootView;
    this.background2 = background2;
    this.background3 = background3;
    this.btnSave = btnSave;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.etBackground = etBackground;
    this.titleLayout = titleLayout;
    this.rvAccount = rvAccount;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAssetsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAssetsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives the parent's layout
    // parameters; attaching happens only through addView when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_add_assets_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAssetsAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared variable, so when the block is left that
      // variable still holds the id that failed.
      id = R.id.background_2;
      LinearLayout background2 = rootView.findViewById(id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.background_3;
      LinearLayout background3 = rootView.findViewById(id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_1;
      EditText et1 = rootView.findViewById(id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et_2;
      AmountEditText et2 = rootView.findViewById(id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et_3;
      AmountEditText et3 = rootView.findViewById(id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et_background;
      LinearLayout etBackground = rootView.findViewById(id);
      if (etBackground == null) {
        break missingId;
      }

      // The include root is looked up as a plain View, because only its own binding class knows
      // the include's inner views.
      id = R.id.rl_title;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Reached only with a non-null include root, which is handed to
      // CommonTitleLayoutBinding.bind; anything that call throws leaves this bind before
      // rv_account is checked.
      CommonTitleLayoutBinding binding_titleLayout = CommonTitleLayoutBinding.bind(titleLayout);

      id = R.id.rv_account;
      RecyclerView rvAccount = rootView.findViewById(id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = rootView.findViewById(id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      // Arguments follow field order; swapping two with the same type, such as tvLabel1 and
      // tvLabel2, would still compile but would bind the wrong views.
      return new ActivityAddAssetsAccountBinding((RelativeLayout) rootView, background2,
          background3, btnSave, et1, et2, et3, etBackground, binding_titleLayout, rvAccount,
          tvLabel1, tvLabel2, tvLabel3, tvLength);
    }
    // If, say, et_3 is absent, id still holds its value here, and the message ends with that id's
    // name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
