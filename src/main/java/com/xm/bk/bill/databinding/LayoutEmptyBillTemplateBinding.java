/*
 * Wraps the empty-state bill-template layout, whose root is a LinearLayout, so the binding holds
 * only the root. Inflation follows the same path as the other bindings, but bind does no child
 * lookups and only casts the root.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;

public final class LayoutEmptyBillTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private LayoutEmptyBillTemplateBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutEmptyBillTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBillTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_bill_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBillTemplateBinding bind(@NonNull View rootView) {
    // Because no child id is involved, the message carries no resource name, unlike the other
    // bindings. This root check is the only failure bind reports itself.
    if (rootView == null) {
      throw new NullPointerException(StringCipher.decrypt(""));
    }

    return new LayoutEmptyBillTemplateBinding((LinearLayout) rootView);
  }
}
