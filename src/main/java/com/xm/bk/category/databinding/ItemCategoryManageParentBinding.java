/*
 * Binds the item_category_manage_parent layout: a CategoryView icon, a name TextView and a
 * TextView with id view_subscript, all under a ConstraintLayout root. The inflate overloads
 * inflate detached, add the root to the parent only on request, and pass it to bind. bind resolves
 * the three children in order and throws on the first missing one.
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
import com.xm.bk.category.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ItemCategoryManageParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView viewSubscript;

  private ItemCategoryManageParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView ivIcon, @NonNull TextView tvName, @NonNull TextView viewSubscript) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.viewSubscript = viewSubscript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryManageParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryManageParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which is the view
    // bind searches and casts.
    View root = inflater.inflate(R.layout.item_category_manage_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryManageParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      CategoryView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // view_subscript is read as a TextView, so the view with this id must be a TextView or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.view_subscript;
      TextView viewSubscript = rootView.findViewById(id);
      if (viewSubscript == null) {
        break missingId;
      }

      return new ItemCategoryManageParentBinding((ConstraintLayout) rootView, ivIcon, tvName,
          viewSubscript);
    }
    // id is the last id tried, for example view_subscript when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
