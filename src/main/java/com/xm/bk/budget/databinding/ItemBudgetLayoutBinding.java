/*
 * Wraps the item_budget_layout view tree so callers reach its category view, edit icon, progress
 * bar and four text views through typed final fields instead of repeated lookups. Both inflate
 * overloads turn the layout resource into a view and hand its root to bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws. Callers that already hold
 * an inflated view can call bind directly. Once built, every field points at the same views for
 * the life of the binding, and getRoot returns the ConstraintLayout to place in a list row or
 * container.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.budget.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ItemBudgetLayoutBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView categoryView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView budgetText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemBudgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView categoryView, @NonNull ImageView editIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView budgetText, @NonNull TextView descText,
      @NonNull TextView moneyText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.editIcon = editIcon;
    this.progressBar = progressBar;
    this.budgetText = budgetText;
    this.descText = descText;
    this.moneyText = moneyText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because inflate would otherwise
    // return the parent rather than the layout root that bind needs, while the parent still
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_budget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fl_logo;
      CategoryView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView budgetText = rootView.findViewById(id);
      if (budgetText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed to bind is not a
      // ConstraintLayout.
      return new ItemBudgetLayoutBinding((ConstraintLayout) rootView, categoryView, editIcon,
          progressBar, budgetText, descText, moneyText, typeText);
    }
    // This point is reached only through a break, so id holds the lookup that failed. For example,
    // if tv_desc is absent, the first four lookups succeed, the fifth breaks out, and the message
    // ends with the resource name of tv_desc.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
