/*
 * Binds dialog_enter_budget_amount_layout, whose root is a LinearLayout, to an amount input and
 * three text views for title, cancel and save. The inflate overloads feed bind, which resolves the
 * four ids. It returns a complete instance or throws with the missing id's name.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.AmountEditText;
import com.xm.bk.budget.R;

public final class DialogEnterBudgetAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountEditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogEnterBudgetAmountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AmountEditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a LinearLayout, narrower than the ViewBinding return type, so callers need
   * no cast for layout-specific calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterBudgetAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterBudgetAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attachment, if requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_budget_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterBudgetAmountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding that view's id, and later ids are not
    // checked.
    missingId: {
      id = R.id.et_input;
      AmountEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast here is to LinearLayout, matching the field type, so a root of any other class
      // throws.
      return new DialogEnterBudgetAmountLayoutBinding((LinearLayout) rootView, etInput, tvCancel,
          tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
