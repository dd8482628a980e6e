/*
 * Binds the views of the dialog_contact_us layout: a close icon, a title and an included contact
 * section that gets its own LayoutContactUsBinding. The inflate methods feed bind, which checks
 * each id in order and builds the instance only when all three are found. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.xm.bk.user.databinding;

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
import com.xm.bk.user.R;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LayoutContactUsBinding layoutContact;

  @NonNull
  public final TextView tvTitle;

  private DialogContactUsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull LayoutContactUsBinding layoutContact, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.layoutContact = layoutContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is also passed to the inflater,
   * without attaching, so the root gets layout params matched to it while the return value stays
   * the inflated root.
   */
  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The included section is looked up as a plain View and then wrapped by
      // LayoutContactUsBinding.bind. Callers reach its children through layoutContact rather than
      // through fields of this class.
      id = R.id.layout_contact;
      View layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }
      LayoutContactUsBinding binding_layoutContact = LayoutContactUsBinding.bind(layoutContact);

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogContactUsBinding((ConstraintLayout) rootView, ivClose, binding_layoutContact,
          tvTitle);
    }
    // id still holds whichever of iv_close, layout_contact or tv_title was not found, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
