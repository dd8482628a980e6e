/*
 * Binds the item_account_dialog layout, whose root is a LinearLayout, to one ImageView and two
 * TextViews found by id. inflate creates the view tree and hands it to bind. bind looks up
 * iv_icon, tv_amount and tv_name in that order and throws on the first one absent. getRoot returns
 * the root itself.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.budget.R;

public final class ItemAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  private ItemAccountDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView amount, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.amount = amount;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here; attaching comes next so that bind always
    // gets the inflated root rather than the parent. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDialogBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Example: if tv_amount is missing, iv_icon is found first, id holds R.id.tv_amount when the
    // block is left, and that name ends the exception message.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemAccountDialogBinding((LinearLayout) rootView, icon, amount, name);
    }
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
