/*
 * Binds the item_category_children_wrapper layout: a ConstraintLayout root containing another
 * ConstraintLayout with id hover, a CategoryView and a TextView with hover ids, and a RecyclerView
 * of children. Inflation always ends in bind, which resolves the four views by id in order. It
 * throws a NullPointerException naming the first one missing.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.category.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ItemCategoryChildrenWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hover;

  @NonNull
  public final CategoryView ivHoverIcon;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final TextView tvHoverName;

  private ItemCategoryChildrenWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hover, @NonNull CategoryView ivHoverIcon,
      @NonNull RecyclerView rvChildren, @NonNull TextView tvHoverName) {
    this.rootView = rootView;
    this.hover = hover;
    this.ivHoverIcon = ivHoverIcon;
    this.rvChildren = rvChildren;
    this.tvHoverName = tvHoverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryChildrenWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryChildrenWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request, so the value returned
    // from inflate is always this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_category_children_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryChildrenWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hover is typed as ConstraintLayout. A view of another class with this id makes the
      // assignment throw ClassCastException instead of the missing-view error.
      id = R.id.hover;
      ConstraintLayout hover = rootView.findViewById(id);
      if (hover == null) {
        break missingId;
      }

      id = R.id.iv_hover_icon;
      CategoryView ivHoverIcon = rootView.findViewById(id);
      if (ivHoverIcon == null) {
        break missingId;
      }

      id = R.id.rv_children;
      RecyclerView rvChildren = rootView.findViewById(id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.tv_hover_name;
      TextView tvHoverName = rootView.findViewById(id);
      if (tvHoverName == null) {
        break missingId;
      }

      // All four children are non-null here, and the root is cast to ConstraintLayout.
      return new ItemCategoryChildrenWrapperBinding((ConstraintLayout) rootView, hover, ivHoverIcon,
          rvChildren, tvHoverName);
    }
    // If only tv_hover_name is absent, for example, the three earlier lookups succeed and this
    // resolves the resource name of tv_hover_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
