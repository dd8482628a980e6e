/*
 * Turns the layout_contact_us resource into an object that holds its ConstraintLayout root and
 * four TextViews, each found by id. Both inflate methods build the view tree and pass it to bind.
 * bind fills the private constructor, so a missing child fails in bind with a NullPointerException
 * whichever path the caller took.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.user.R;

public final class LayoutContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyEmail;

  @NonNull
  public final TextView copyQq;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView qq;

  /**
   * Private, so every instance comes from bind after all four views were found non-null.
   */
  private LayoutContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyEmail,
      @NonNull TextView copyQq, @NonNull TextView email, @NonNull TextView qq) {
    this.rootView = rootView;
    this.copyEmail = copyEmail;
    this.copyQq = copyQq;
    this.email = email;
    this.qq = qq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must place the
   * returned root itself.
   */
  @NonNull
  public static LayoutContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than parent, and bind needs that
    // root. parent still supplies layout parameters here. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_copy_email;
      TextView copyEmail = rootView.findViewById(id);
      if (copyEmail == null) {
        break missingId;
      }

      id = R.id.tv_copy_qq;
      TextView copyQq = rootView.findViewById(id);
      if (copyQq == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutContactUsBinding((ConstraintLayout) rootView, copyEmail, copyQq, email, qq);
    }
    // Reached only after a break, with id left at the lookup that failed. For example, if tv_email
    // is absent, tv_copy_email and tv_copy_qq were found and the message names tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
