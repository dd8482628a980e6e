/*
 * Gives typed access to the five views of the activity_debug_budget_launch layout: four buttons
 * and one text view. The inflate overloads create the tree and pass it to bind. bind finds each id
 * under the root and either returns an immutable instance or throws with the name of the absent
 * id.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.budget.R;

public final class ActivityDebugBudgetLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddBudget;

  @NonNull
  public final Button btnTimePicker;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button tvAddAccount;

  @NonNull
  public final Button tvAssets;

  private ActivityDebugBudgetLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddBudget, @NonNull Button btnTimePicker, @NonNull TextView name,
      @NonNull Button tvAddAccount, @NonNull Button tvAssets) {
    this.rootView = rootView;
    this.btnAddBudget = btnAddBudget;
    this.btnTimePicker = btnTimePicker;
    this.name = name;
    this.tvAddAccount = tvAddAccount;
    this.tvAssets = tvAssets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBudgetLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBudgetLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, and parent only lends layout parameters. The
    // optional attach below uses addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_budget_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBudgetLaunchBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every findViewById, a break leaves it holding the id that
    // failed; the first absent view in this order is the only one reported.
    missingId: {
      id = R.id.btn_add_budget;
      Button btnAddBudget = rootView.findViewById(id);
      if (btnAddBudget == null) {
        break missingId;
      }

      id = R.id.btn_time_picker;
      Button btnTimePicker = rootView.findViewById(id);
      if (btnTimePicker == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_add_account;
      Button tvAddAccount = rootView.findViewById(id);
      if (tvAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_assets;
      Button tvAssets = rootView.findViewById(id);
      if (tvAssets == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityDebugBudgetLaunchBinding((ConstraintLayout) rootView, btnAddBudget,
          btnTimePicker, name, tvAddAccount, tvAssets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
