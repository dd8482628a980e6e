/*
 * Binds the layout_funds_top header, which shows income, outcome and surplus as three label and
 * AmountTextView pairs separated by two divider views. inflate produces the root without attaching
 * it, attaches it only on request, and passes it to bind. bind resolves the eight children in a
 * fixed order, dividers first and then each label followed by its amount, and throws
 * NullPointerException naming the first one missing. The first divider uses the id line, which
 * LayoutDebtTopBinding also looks up, so each binding must be given its own root.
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

public final class LayoutFundsTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final AmountTextView incomeAmount;

  @NonNull
  public final TextView outcomeLabel;

  @NonNull
  public final AmountTextView outcomeAmount;

  @NonNull
  public final TextView surplusLabel;

  @NonNull
  public final AmountTextView surplusAmount;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded.
   */
  private LayoutFundsTopBinding(@NonNull ConstraintLayout rootView, @NonNull View line1View,
      @NonNull View line2View, @NonNull TextView incomeLabel, @NonNull AmountTextView incomeAmount,
      @NonNull TextView outcomeLabel, @NonNull AmountTextView outcomeAmount,
      @NonNull TextView surplusLabel, @NonNull AmountTextView surplusAmount) {
    this.rootView = rootView;
    this.line1View = line1View;
    this.line2View = line2View;
    this.incomeLabel = incomeLabel;
    this.incomeAmount = incomeAmount;
    this.outcomeLabel = outcomeLabel;
    this.outcomeAmount = outcomeAmount;
    this.surplusLabel = surplusLabel;
    this.surplusAmount = surplusAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root that bind casts, even when the
    // root is then added to the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_funds_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundsTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The field is named line1View, but the lookup uses the id line, not a numbered id.
      id = R.id.line;
      View line1View = rootView.findViewById(id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2View = rootView.findViewById(id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView incomeLabel = rootView.findViewById(id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_income_num;
      // The generic findViewById casts on assignment, so a view under tv_income_num that is not an
      // AmountTextView throws ClassCastException here rather than being reported as missing.
      AmountTextView incomeAmount = rootView.findViewById(id);
      if (incomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_outcome;
      TextView outcomeLabel = rootView.findViewById(id);
      if (outcomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_outcome_num;
      AmountTextView outcomeAmount = rootView.findViewById(id);
      if (outcomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView surplusLabel = rootView.findViewById(id);
      if (surplusLabel == null) {
        break missingId;
      }

      id = R.id.tv_surplus_num;
      AmountTextView surplusAmount = rootView.findViewById(id);
      if (surplusAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutFundsTopBinding((ConstraintLayout) rootView, line1View, line2View,
          incomeLabel, incomeAmount, outcomeLabel, outcomeAmount, surplusLabel, surplusAmount);
    }
    // id is the last value assigned before the break. For example, if tv_outcome_num is absent,
    // five lookups succeed, the sixth breaks out, and the message names tv_outcome_num.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
