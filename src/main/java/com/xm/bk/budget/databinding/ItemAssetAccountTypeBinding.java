/*
 * Binds the item_asset_account_type layout, whose root is a ConstraintLayout, to two ImageViews
 * and a TextView found by id. Instances come from inflate, which inflates the layout and passes
 * the result to bind, or from bind called directly on such a tree. bind succeeds only when
 * iv_icon, iv_selected and tv_name are all present, checked in that order.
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

public final class ItemAssetAccountTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView name;

  private ItemAssetAccountTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView selected, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.selected = selected;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since addView is skipped in that case.
   */
  @NonNull
  public static ItemAssetAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is the new root, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_asset_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetAccountTypeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The first failed lookup decides the message. With both ImageViews present but tv_name
    // absent, id ends as R.id.tv_name.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only once all three views are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemAssetAccountTypeBinding((ConstraintLayout) rootView, icon, selected, name);
    }
    // The resource name of the missing id is appended to the StringCipher.decrypt result to form
    // the NullPointerException message.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
