/*
 * Wraps the view tree of the category_dialog_edit_children layout and holds typed, non-null
 * references to its eight child views plus the ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate overloads, both of which end in bind, or pass an already
 * inflated view to bind directly. bind looks up each child by id in a fixed order. On the first
 * miss it throws a NullPointerException naming that id, so a returned binding always has every
 * field set.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.category.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class CategoryDialogEditChildrenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CategoryView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  private CategoryDialogEditChildrenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull CategoryView ivIcon,
      @NonNull View line, @NonNull RecyclerView rvChildren, @NonNull TextView tvLeft,
      @NonNull TextView tvName, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.line = line;
    this.rvChildren = rvChildren;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDialogEditChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDialogEditChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the parent only supplies layout
    // parameters. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.category_dialog_edit_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDialogEditChildrenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // pointing at the first view not found. For example, if iv_edit is absent, iv_delete has
    // already been found and the message names iv_edit.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CategoryView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_children;
      RecyclerView rvChildren = rootView.findViewById(id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException instead of the missing-view error below.
      return new CategoryDialogEditChildrenBinding((ConstraintLayout) rootView, ivDelete, ivEdit,
          ivIcon, line, rvChildren, tvLeft, tvName, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
