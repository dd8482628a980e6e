/*
 * Binds a dialog layout whose root is a ConstraintLayout holding a close icon and three
 * LinearLayout rows, and exposes each of them as a final field. Both inflate overloads end in
 * bind, and callers that already hold an inflated view can call bind on it directly. bind resolves
 * every child before it calls the constructor, so a returned instance never has an unset field. A
 * missing child stops binding with a NullPointerException that names the id.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.budget.R;

public final class LayoutSelectAssetsTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llFinance;

  @NonNull
  public final LinearLayout llFund;

  private LayoutSelectAssetsTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCredit, @NonNull LinearLayout llFinance,
      @NonNull LinearLayout llFund) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCredit = llCredit;
    this.llFinance = llFinance;
    this.llFund = llFund;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAssetsTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAssetsTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout params. Attachment
    // is done by hand below, which keeps the returned view as the layout's own root rather than
    // the parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_select_assets_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAssetsTypeDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first id that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      LinearLayout llCredit = (LinearLayout) rootView.findViewById(id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.ll_finance;
      LinearLayout llFinance = (LinearLayout) rootView.findViewById(id);
      if (llFinance == null) {
        break missingId;
      }

      id = R.id.ll_fund;
      LinearLayout llFund = (LinearLayout) rootView.findViewById(id);
      if (llFund == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-id error.
      return new LayoutSelectAssetsTypeDialogBinding((ConstraintLayout) rootView, ivClose,
          llCredit, llFinance, llFund);
    }
    // Only a break reaches this line, so id still holds the value whose lookup returned null. For
    // example, if ll_finance is absent, id equals R.id.ll_finance and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
