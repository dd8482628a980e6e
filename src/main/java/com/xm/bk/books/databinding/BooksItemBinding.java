/*
 * Holds typed references to the views of the books_item layout so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds each of the six child views by id and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first id that was not found. All
 * fields are final and set once in the private constructor, so a binding always points at the view
 * tree it was bound to.
 */
package com.xm.bk.books.databinding;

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
import com.xm.bk.books.R;

public final class BooksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView currentTag;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  private BooksItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView more, @NonNull ImageView tag, @NonNull TextView currentTag,
      @NonNull TextView desc, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.more = more;
    this.tag = tag;
    this.currentTag = currentTag;
    this.desc = desc;
    this.name = name;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build the root's layout
    // parameters from that parent; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.books_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if several views are absent the one checked first is
      // reported.
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_current_tag;
      TextView currentTag = rootView.findViewById(id);
      if (currentTag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new BooksItemBinding((ConstraintLayout) rootView, icon, more, tag, currentTag, desc,
          name);
    }
    // getResourceName turns the numeric id into package:type/name form; for example, a missing
    // tv_desc yields a name ending in id/tv_desc, which becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
