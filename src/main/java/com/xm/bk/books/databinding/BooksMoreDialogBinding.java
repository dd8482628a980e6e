/*
 * Binds the books_more_dialog layout's two text views, delete and edit, to typed fields. The
 * inflate overloads create the layout and pass its root to bind, which looks both views up by id.
 * bind throws a NullPointerException naming the first one missing, and only when both exist does
 * it build the binding around the root cast to ConstraintLayout.
 */
package com.xm.bk.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.books.R;

public final class BooksMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  private BooksMoreDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull TextView edit) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent given but attach set to false, root receives the parent's layout parameters;
    // it is added to the parent only in the branch below.
    View root = inflater.inflate(R.layout.books_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksMoreDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // tv_delete is checked before tv_edit, so when both are absent the message names tv_delete.
      id = R.id.tv_delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      return new BooksMoreDialogBinding((ConstraintLayout) rootView, delete, edit);
    }
    // id still holds the value that failed, because each lookup stores its id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
