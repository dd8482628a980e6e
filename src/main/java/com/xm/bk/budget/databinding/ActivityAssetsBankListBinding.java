/*
 * Binds the activity_assets_bank_list layout: a customize text view, an included title bar and a
 * recycler view. Both inflate overloads pass through bind, which checks the three ids in order and
 * wraps the title bar's root in CommonTitleLayoutBinding. If an id is missing, bind throws a
 * NullPointerException naming the first one; otherwise it casts the root to ConstraintLayout and
 * builds the binding.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.budget.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityAssetsBankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id customize, so this field's name and its id differ.
   */
  @NonNull
  public final TextView tvCustomize;

  /**
   * Nested binding built from the view under rl_title, not a plain view reference.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final RecyclerView rvBank;

  private ActivityAssetsBankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomize, @NonNull CommonTitleLayoutBinding titleLayout,
      @NonNull RecyclerView rvBank) {
    this.rootView = rootView;
    this.tvCustomize = tvCustomize;
    this.titleLayout = titleLayout;
    this.rvBank = rvBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root;
    // attachment is done separately below when requested.
    View root = inflater.inflate(R.layout.activity_assets_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsBankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // customize is checked first, so it is the one reported even when the title bar or the list
      // is also missing.
      id = R.id.customize;
      TextView tvCustomize = rootView.findViewById(id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the include root has been found non-null; an exception from the nested
      // bind ends this method before rv_bank is checked.
      CommonTitleLayoutBinding binding_titleLayout = CommonTitleLayoutBinding.bind(titleLayout);

      id = R.id.rv_bank;
      RecyclerView rvBank = rootView.findViewById(id);
      if (rvBank == null) {
        break missingId;
      }

      return new ActivityAssetsBankListBinding((ConstraintLayout) rootView, tvCustomize,
          binding_titleLayout, rvBank);
    }
    // For example, if only rv_bank is missing, the first two lookups succeed, id holds rv_bank's
    // value, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
