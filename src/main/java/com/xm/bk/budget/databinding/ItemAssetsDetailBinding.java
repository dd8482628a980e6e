/*
 * Binds the item_assets_detail layout, whose root is a ConstraintLayout, to an ImageView, two
 * TextViews and a plain View. inflate inflates the layout, optionally attaches it, and passes it
 * to bind. bind resolves iv_account, tv_account, tv_num and view_line in that order, so those ids
 * must exist in the layout. The field names differ from the ids they are read from.
 */
package com.xm.bk.budget.databinding;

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
import com.xm.bk.budget.R;

public final class ItemAssetsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView num;

  /**
   * Held as a plain View from view_line, so any View subclass there satisfies the lookup.
   */
  @NonNull
  public final View line;

  private ItemAssetsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountIcon, @NonNull TextView accountName, @NonNull TextView num,
      @NonNull View line) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.accountName = accountName;
    this.num = num;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item root that bind expects. When attachToParent
    // is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_assets_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsDetailBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // The ImageView for accountIcon comes from iv_account, not an id named after the field.
      // Example: if tv_num is missing, the first two lookups pass and id ends as R.id.tv_num.
      id = R.id.iv_account;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Only reached after all four views are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemAssetsDetailBinding((ConstraintLayout) rootView, accountIcon, accountName,
          num, line);
    }
    // The message ends with the full resource name of the first id whose view was not found, after
    // the StringCipher.decrypt result.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
