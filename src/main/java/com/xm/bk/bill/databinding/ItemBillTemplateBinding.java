/*
 * Binds the bill-template list item layout to typed references for its ConstraintLayout root, two
 * ImageViews, a CategoryView, a plain View and five TextViews. Both inflate overloads end in bind,
 * which can also be given an already inflated item view. bind resolves the nine children in a
 * fixed order and stops at the first absent one. When every child is found, the binding holds the
 * views for the caller to fill.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ItemBillTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CategoryView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAssetsName;

  @NonNull
  public final TextView tvAutoText;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  private ItemBillTemplateBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivAuto,
      @NonNull ImageView ivEdit, @NonNull CategoryView ivIcon, @NonNull View line,
      @NonNull TextView tvAmount, @NonNull TextView tvAssetsName, @NonNull TextView tvAutoText,
      @NonNull TextView tvCategory, @NonNull TextView tvDesc) {
    this.root = root;
    this.ivAuto = ivAuto;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvAmount = tvAmount;
    this.tvAssetsName = tvAssetsName;
    this.tvAutoText = tvAutoText;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBillTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, because
    // there is no container to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item view and not the parent, and
    // bind receives the right root; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_bill_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up; a null result breaks out before the constructor call,
    // with id still naming that view.
    missingId: {
      id = R.id.iv_auto;
      ImageView ivAuto = (ImageView) rootView.findViewById(id);
      if (ivAuto == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // A non-null view with this id that is not a CategoryView throws ClassCastException here,
      // before the null check runs.
      CategoryView ivIcon = (CategoryView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // line is kept as a plain View, so any widget type with this id is accepted without a cast.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_assets_name;
      TextView tvAssetsName = (TextView) rootView.findViewById(id);
      if (tvAssetsName == null) {
        break missingId;
      }

      id = R.id.tv_auto_text;
      TextView tvAutoText = (TextView) rootView.findViewById(id);
      if (tvAutoText == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemBillTemplateBinding((ConstraintLayout) rootView, ivAuto, ivEdit, ivIcon, line,
          tvAmount, tvAssetsName, tvAutoText, tvCategory, tvDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message identifies the missing child.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(resourceName));
  }
}
