/*
 * View binding for a dialog layout with a ConstraintLayout root that holds a background view, a
 * title and left and right text views. inflate builds the layout unattached, optionally adds it to
 * the given parent, and hands it to bind. bind looks up each required child by ID and throws if
 * any is absent.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.base.R;

public final class CommonTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private CommonTipsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_tips_dialog, parent, false);
    // Inflating with attach false still lets the inflater use the parent's layout params, and it
    // returns the inflated root rather than the parent, which is the view bind needs. parent must
    // be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores its ID in id before the lookup, so breaking out on the
    // first null leaves id naming the missing view for the error below.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a ConstraintLayout throws ClassCastException.
      return new CommonTipsDialogBinding((ConstraintLayout) rootView, bgView, leftText, rightText,
          titleText);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
