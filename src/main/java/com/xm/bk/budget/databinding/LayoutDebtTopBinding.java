/*
 * Binds the layout_debt_top header, which pairs a debt amount and a usable amount, each an
 * AmountTextView with its own label, around a divider view. Both inflate overloads end in bind,
 * which resolves the five children in a fixed order and throws for the first absent one. The
 * divider id line is also used by LayoutFundsTopBinding, so each binding must be given its own
 * root to find the right view.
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
import com.tools.base.ui.widgets.AmountTextView;
import com.xm.bk.budget.R;

public final class LayoutDebtTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AmountTextView debtAmount;

  @NonNull
  public final TextView debtLabel;

  @NonNull
  public final AmountTextView usableAmount;

  @NonNull
  public final TextView usableLabel;

  /**
   * Only bind calls this, with every view already confirmed non-null.
   */
  private LayoutDebtTopBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull AmountTextView debtAmount, @NonNull TextView debtLabel,
      @NonNull AmountTextView usableAmount, @NonNull TextView usableLabel) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.debtAmount = debtAmount;
    this.debtLabel = debtLabel;
    this.usableAmount = usableAmount;
    this.usableLabel = usableLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebtTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDebtTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind. When attachToParent is
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_debt_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebtTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      // findViewById is generic, so if the view under tv_debt is not an AmountTextView, this
      // assignment throws ClassCastException rather than returning null.
      AmountTextView debtAmount = rootView.findViewById(id);
      if (debtAmount == null) {
        break missingId;
      }

      id = R.id.tv_debt_label;
      TextView debtLabel = rootView.findViewById(id);
      if (debtLabel == null) {
        break missingId;
      }

      id = R.id.tv_usable;
      AmountTextView usableAmount = rootView.findViewById(id);
      if (usableAmount == null) {
        break missingId;
      }

      id = R.id.tv_usable_label;
      TextView usableLabel = rootView.findViewById(id);
      if (usableLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDebtTopBinding((ConstraintLayout) rootView, lineView, debtAmount, debtLabel,
          usableAmount, usableLabel);
    }
    // For example, if tv_usable_label is the only missing view, the first four lookups succeed and
    // the message names tv_usable_label.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
