/*
 * Binds a delete-confirmation dialog: a background view, a close icon, title, message and tips
 * text, left and right text actions and a divider, under a ConstraintLayout root. inflate creates
 * the tree and passes its root to bind. bind looks up the eight children in order and builds the
 * binding only if all of them exist. A missing child raises a NullPointerException that names its
 * id, so a returned instance has no null fields.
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
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.category.R;

public final class CategoryDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the resource id view, not from an id called divider.
   */
  @NonNull
  public final View divider;

  private CategoryDialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView ivClose, @NonNull TextView tvLeft, @NonNull TextView tvMessage,
      @NonNull TextView tvRight, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivClose = ivClose;
    this.tvLeft = tvLeft;
    this.tvMessage = tvMessage;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which keeps the returned view as the layout root
    // for bind. Only layout-param resolution uses the parent, and addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.category_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDialogDeleteBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first id that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.bg_view;
      // bgView and the divider are kept as plain View, so no type check applies to them.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The generic id view supplies the divider field; renaming either one leaves the other
      // unchanged.
      id = R.id.view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CategoryDialogDeleteBinding((ConstraintLayout) rootView, bgView, ivClose, tvLeft,
          tvMessage, tvRight, tvTips, tvTitle, divider);
    }
    // id holds the last assigned value at the break. For example, a missing tv_tips leaves id at
    // R.id.tv_tips, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
