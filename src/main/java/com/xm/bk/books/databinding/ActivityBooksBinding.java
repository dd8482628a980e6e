/*
 * Binds the books screen layout: inflate inflates activity_books and passes the root to bind. bind
 * looks up the add-books row, the included title and the books list by id and keeps them in final
 * fields. Views are resolved once, so callers read fields instead of calling findViewById. A
 * missing id stops the lookup and throws.
 */
package com.xm.bk.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.books.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addBooksLayout;

  @NonNull
  public final CommonTitleLayoutBinding titleBinding;

  @NonNull
  public final RecyclerView booksList;

  private ActivityBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addBooksLayout, @NonNull CommonTitleLayoutBinding titleBinding,
      @NonNull RecyclerView booksList) {
    this.rootView = rootView;
    this.addBooksLayout = addBooksLayout;
    this.titleBinding = titleBinding;
    this.booksList = booksList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params; attaching, when
    // asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBooksBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.ll_add_books;
      LinearLayout addBooksLayout = rootView.findViewById(id);
      if (addBooksLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The included title view is handed to CommonTitleLayoutBinding.bind to get its own binding.
      CommonTitleLayoutBinding titleBinding = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_books;
      RecyclerView booksList = rootView.findViewById(id);
      if (booksList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBooksBinding((ConstraintLayout) rootView, addBooksLayout, titleBinding,
          booksList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
