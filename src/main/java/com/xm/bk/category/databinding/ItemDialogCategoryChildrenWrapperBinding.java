/*
 * Exposes the item_dialog_category_children_wrapper layout, whose only bound child is a
 * WrapRecyclerview under rv_children. Inflation hands the new root to bind, which requires that
 * one child and wraps the root as a ConstraintLayout.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.category.R;

public final class ItemDialogCategoryChildrenWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapRecyclerview rvChildren;

  private ItemDialogCategoryChildrenWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapRecyclerview rvChildren) {
    this.rootView = rootView;
    this.rvChildren = rvChildren;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCategoryChildrenWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCategoryChildrenWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but left unattached, so the parent's layout params
    // apply while bind still receives the item root.
    View root = inflater.inflate(R.layout.item_dialog_category_children_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCategoryChildrenWrapperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_children;
      // A view of another type under rv_children throws ClassCastException before the null check
      // is reached.
      WrapRecyclerview rvChildren = (WrapRecyclerview) rootView.findViewById(id);
      if (rvChildren == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemDialogCategoryChildrenWrapperBinding((ConstraintLayout) rootView, rvChildren);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // There is only one lookup, so a failure here always names rv_children.
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
