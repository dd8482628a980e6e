/*
 * Binds the books_edit_dialog layout: a ConstraintLayout root holding two LinearLayouts, name and
 * description EditTexts, a Guideline, cover and tag images, a divider view and five TextViews.
 * inflate inflates without attaching and calls bind, which resolves thirteen ids one after another
 * in a labelled block. The first id that findViewById cannot find ends the block. The method then
 * throws a NullPointerException ending with that resource's name, so a returned binding holds
 * every view.
 */
package com.xm.bk.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.books.R;

public final class BooksEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id background_2; innerLayout below is background_3.
   */
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final EditText nameEdit;

  /**
   * A Guideline draws nothing; it only positions constraints in the ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView tagImage;

  /**
   * A plain View with id line, found like the widgets.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView label2Text;

  @NonNull
  public final TextView label3Text;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which passes views already checked for null, in the
   * same order as the fields.
   */
  private BooksEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull LinearLayout innerLayout,
      @NonNull EditText descEdit, @NonNull EditText nameEdit, @NonNull Guideline guideline,
      @NonNull ImageView coverImage, @NonNull ImageView tagImage, @NonNull View divider,
      @NonNull TextView cancelText, @NonNull TextView label2Text, @NonNull TextView label3Text,
      @NonNull TextView saveText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.innerLayout = innerLayout;
    this.descEdit = descEdit;
    this.nameEdit = nameEdit;
    this.guideline = guideline;
    this.coverImage = coverImage;
    this.tagImage = tagImage;
    this.divider = divider;
    this.cancelText = cancelText;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.saveText = saveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent, possibly null, only gives layout params;
    // addView attaches when asked.
    View root = inflater.inflate(R.layout.books_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the first missing view:
      // with background_2 present and background_3 absent, the message ends with the background_3
      // entry.
      id = R.id.background_2;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.background_3;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // Guideline extends View, so findViewById can return it like any widget.
      id = R.id.guide;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagImage = rootView.findViewById(id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView label2Text = rootView.findViewById(id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView label3Text = rootView.findViewById(id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BooksEditDialogBinding((ConstraintLayout) rootView, backgroundLayout, innerLayout,
          descEdit, nameEdit, guideline, coverImage, tagImage, divider, cancelText, label2Text,
          label3Text, saveText, titleText);
    }
    // getResourceName yields package:type/entry for the failing id, and it is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
