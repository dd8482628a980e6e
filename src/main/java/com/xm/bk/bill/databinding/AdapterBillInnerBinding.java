/*
 * Binds the five views of the adapter_bill_inner layout into final fields: four TextViews and a
 * CategoryView. inflate builds the layout unattached, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each id in a fixed order and returns a binding only when all
 * five resolve. Otherwise it throws a NullPointerException naming the first id missing.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class AdapterBillInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Comes from tv_assets_name, the same id name that ActivityAddTemplateBinding binds as its
   * background field.
   */
  @NonNull
  public final TextView assetsName;

  @NonNull
  public final TextView category;

  @NonNull
  public final CategoryView icon;

  @NonNull
  public final TextView remark;

  private AdapterBillInnerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView assetsName, @NonNull TextView category, @NonNull CategoryView icon,
      @NonNull TextView remark) {
    this.rootView = rootView;
    this.amount = amount;
    this.assetsName = assetsName;
    this.category = category;
    this.icon = icon;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params without the root being attached yet. attachToParent
    // true then adds the root through addView, which fails when parent is null.
    View root = inflater.inflate(R.layout.adapter_bill_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillInnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in this order, so the earliest missing id wins. With tv_amount and tv_remark
    // both absent, the error names tv_amount.
    missingId: {
      id = R.id.iv_icon;
      CategoryView icon = (CategoryView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_assets_name;
      TextView assetsName = (TextView) rootView.findViewById(id);
      if (assetsName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = (TextView) rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = (TextView) rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      // icon is looked up first but is the fifth constructor argument, since the call follows
      // parameter order. The root must be a ConstraintLayout or the cast throws.
      return new AdapterBillInnerBinding((ConstraintLayout) rootView, amount, assetsName, category,
          icon, remark);
    }
    // id holds the id that failed, and its resource name is appended to the StringCipher.decrypt
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
