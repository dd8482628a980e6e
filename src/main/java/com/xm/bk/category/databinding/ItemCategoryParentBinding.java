/*
 * Gives typed access to the item_category_parent layout: its ConstraintLayout root, a CategoryView
 * and a name TextView. Both inflate overloads end in bind, which looks up each child once and
 * builds the holder only when all are found, so the public fields are never null.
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

public final class ItemCategoryParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView categoryView;

  @NonNull
  public final TextView tvName;

  private ItemCategoryParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView categoryView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately, so during inflation the parent only supplies layout params.
    // Passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_category_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryParentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The CategoryView is looked up under iv_icon.
      id = R.id.iv_icon;
      CategoryView categoryView = (CategoryView) rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCategoryParentBinding((ConstraintLayout) rootView, categoryView, tvName);
    }
    // Lookups run in order, so only the first missing id is named. If both are absent, the message
    // ends in the iv_icon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
