/*
 * Wraps the root of the fragment_books layout, which has no child views bound by id. bind
 * therefore only checks the root and casts it to FrameLayout. Both inflate overloads route the new
 * layout through that same bind.
 */
package com.xm.bk.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.books.R;

public final class FragmentBooksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBooksBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    // This is the only check, since no child view is looked up; the thrown message carries no
    // resource name.
    if (rootView == null) {
      throw new NullPointerException(StringCipher.decode(""));
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new FragmentBooksBinding((FrameLayout) rootView);
  }
}
