/*
 * Binds a dialog layout with a close icon and three text actions under a ConstraintLayout root,
 * and exposes each child as a final field. inflate creates the view tree and hands its root to
 * bind, while bind can also wrap a view that already exists. Views are looked up in a fixed order,
 * and the constructor runs only after all four are found. If any child is missing, no binding is
 * returned.
 */
package com.xm.bk.budget.databinding;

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
import com.xm.bk.budget.R;

public final class LayoutShopOperationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEdit;

  private LayoutShopOperationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvCheck, @NonNull TextView tvClear,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCheck = tvCheck;
    this.tvClear = tvClear;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so it returns the layout root and never the
    // parent. The root is then added to the parent manually when requested. That step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_shop_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopOperationDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first id that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The three TextView lookups cast blindly: a view that has the id but another type throws
      // ClassCastException, not the NullPointerException below.
      id = R.id.tv_check;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root itself must be a ConstraintLayout for
      // this cast to pass.
      return new LayoutShopOperationDialogBinding((ConstraintLayout) rootView, ivClose, tvCheck,
          tvClear, tvEdit);
    }
    // id keeps the last assigned value at the break, so the message names the first child in
    // lookup order that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
