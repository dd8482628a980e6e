/*
 * Binds a category picker dialog: two WrapRecyclerview lists, one for expense and one for income,
 * their labels, left and right text actions, a title and a plain divider view, under a
 * ConstraintLayout root. Both inflate overloads pass the new root to bind. bind resolves all eight
 * children in a fixed order before calling the constructor, so every field of a returned binding
 * is set. A missing child ends binding with a NullPointerException that carries the resource name
 * of the first id not found.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.category.R;

public final class CategoryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final WrapRecyclerview rvExpense;

  @NonNull
  public final WrapRecyclerview rvIncome;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private CategoryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull WrapRecyclerview rvExpense, @NonNull WrapRecyclerview rvIncome,
      @NonNull TextView tvExpense, @NonNull TextView tvIncome, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rvExpense = rvExpense;
    this.rvIncome = rvIncome;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout params. Attachment stays
    // manual, so bind always gets the layout's own root, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first id that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.line;
      // line is a plain View with no cast, so any view type with this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_expense;
      // Both lists are cast to WrapRecyclerview, so a view of another class carrying these ids
      // throws ClassCastException rather than the missing-id error.
      WrapRecyclerview rvExpense = (WrapRecyclerview) rootView.findViewById(id);
      if (rvExpense == null) {
        break missingId;
      }

      id = R.id.rv_income;
      WrapRecyclerview rvIncome = (WrapRecyclerview) rootView.findViewById(id);
      if (rvIncome == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      TextView tvExpense = (TextView) rootView.findViewById(id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = (TextView) rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      // The left and right text views are looked up after both labels, so if several ids are
      // missing, the message names whichever comes first in this sequence.
      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups have passed at this point, and the root must be a ConstraintLayout.
      return new CategoryDialogBinding((ConstraintLayout) rootView, line, rvExpense, rvIncome,
          tvExpense, tvIncome, tvLeft, tvRight, tvTitle);
    }
    // id is left at the value of the lookup that returned null. If tv_income is absent, for
    // example, the message ends with the resource name of tv_income.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
