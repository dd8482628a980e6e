/*
 * Binds one cover entry of the books_cover_item layout: an icon image and a second image,
 * iv_selected, inside a ConstraintLayout root. inflate inflates without attaching and hands the
 * root to bind, which resolves both ids and throws on the first one missing.
 */
package com.xm.bk.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.books.R;

public final class BooksCoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView selectedView;

  private BooksCoverItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView selectedView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so parent, possibly null,
    // only sets layout params.
    View root = inflater.inflate(R.layout.books_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksCoverItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // Reached only when iv_icon was found; if this lookup fails, id now names iv_selected in the
      // thrown message.
      id = R.id.iv_selected;
      ImageView selectedView = rootView.findViewById(id);
      if (selectedView == null) {
        break missingId;
      }

      return new BooksCoverItemBinding((ConstraintLayout) rootView, iconView, selectedView);
    }
    // Only the break path gets here, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
