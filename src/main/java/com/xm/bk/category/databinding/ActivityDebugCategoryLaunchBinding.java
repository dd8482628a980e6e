/*
 * Binds a small layout with one button and one text view under a ConstraintLayout root. Inflation
 * passes the root to bind, and bind checks both children before calling the constructor. A missing
 * child raises a NullPointerException that carries its resource name.
 */
package com.xm.bk.category.databinding;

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
import com.xm.bk.category.R;

public final class ActivityDebugCategoryLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button categoryDialog;

  @NonNull
  public final TextView name;

  private ActivityDebugCategoryLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button categoryDialog, @NonNull TextView name) {
    this.rootView = rootView;
    this.categoryDialog = categoryDialog;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugCategoryLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugCategoryLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent is done manually after inflation so that bind receives the layout
    // root, not the parent. A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.activity_debug_category_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugCategoryLaunchBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first id that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.category_dialog;
      // category_dialog is checked first, so if both ids are missing, only category_dialog is
      // reported.
      Button categoryDialog = (Button) rootView.findViewById(id);
      if (categoryDialog == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; only two lookups guard the constructor.
      return new ActivityDebugCategoryLaunchBinding((ConstraintLayout) rootView, categoryDialog,
          name);
    }
    // id holds the failing lookup's value: R.id.category_dialog or R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
