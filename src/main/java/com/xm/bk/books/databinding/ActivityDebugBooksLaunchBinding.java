/*
 * Binds the activity_debug_books_launch layout, which has a ConstraintLayout root and a single
 * required TextView with id name. inflate inflates without attaching and calls bind; bind fails
 * with a NullPointerException naming the resource if the view is absent.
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

public final class ActivityDebugBooksLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameView;

  private ActivityDebugBooksLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBooksLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBooksLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still gives layout params, and
    // addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debug_books_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBooksLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      return new ActivityDebugBooksLaunchBinding((ConstraintLayout) rootView, nameView);
    }
    // Reached only through the break, with id still holding the lookup that failed; the message
    // ends with its resource name, such as the entry for R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
