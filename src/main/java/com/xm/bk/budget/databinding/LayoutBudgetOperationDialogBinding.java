/*
 * Binds the budget operation dialog layout, whose ConstraintLayout root holds a close icon and two
 * text views for clear and edit actions, to typed fields. Inflation runs bind on the detached
 * root. bind resolves iv_close, tv_clear and tv_edit in order and throws NullPointerException
 * naming the first that is missing. iv_close is also looked up by
 * LayoutSelectAssetsAccountDialogBinding, but findViewById searches only the given root and its
 * descendants, so each binding gets the view from its own tree.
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

public final class LayoutBudgetOperationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView editText;

  /**
   * Called only by bind, with all three children already checked for null.
   */
  private LayoutBudgetOperationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView clearText, @NonNull TextView editText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.clearText = clearText;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBudgetOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBudgetOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the return value. Adding it to the parent
    // follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_budget_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBudgetOperationDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutBudgetOperationDialogBinding((ConstraintLayout) rootView, closeIcon,
          clearText, editText);
    }
    // If tv_clear is missing, iv_close has already been found, id is left at tv_clear, and the
    // message names that resource.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
