/*
 * Binds the item_asset_inner layout, whose root is a ConstraintLayout, to a CategoryView and four
 * TextViews. inflate inflates the layout, optionally adds it to a parent, and delegates to bind.
 * bind checks the five ids in declaration order and either builds the binding or throws an
 * exception naming the first missing one. getRoot returns the inflated root unchanged.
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

import com.quavafen.template.StringCipher;
import com.xm.bk.budget.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ItemAssetInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Whatever sits under iv_icon in the layout must be a CategoryView; a view of another class
   * makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final CategoryView icon;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView assetsName;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView remark;

  private ItemAssetInnerBinding(@NonNull ConstraintLayout rootView, @NonNull CategoryView icon,
      @NonNull TextView amount, @NonNull TextView assetsName, @NonNull TextView category,
      @NonNull TextView remark) {
    this.rootView = rootView;
    this.icon = icon;
    this.amount = amount;
    this.assetsName = assetsName;
    this.category = category;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root. addView then attaches it
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_asset_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetInnerBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Example: with iv_icon, tv_amount and tv_assets_name found but tv_category absent, the break
    // leaves id at R.id.tv_category and tv_remark is never looked up.
    missingId: {
      id = R.id.iv_icon;
      CategoryView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_assets_name;
      TextView assetsName = rootView.findViewById(id);
      if (assetsName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      // All five lookups succeeded by this point; the cast to ConstraintLayout throws if the root
      // has another type.
      return new ItemAssetInnerBinding((ConstraintLayout) rootView, icon, amount, assetsName,
          category, remark);
    }
    // The full resource name from getResourceName follows the StringCipher.decrypt output in the
    // message, so the failing id can be identified.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
