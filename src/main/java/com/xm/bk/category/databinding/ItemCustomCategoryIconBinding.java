/*
 * Holds the item_custom_category_icon views: a RelativeLayout root with a background view, an icon
 * and a selection marker. inflate builds the views and defers to bind. bind resolves the three
 * children in declaration order and either returns a fully populated holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.category.R;

public final class ItemCustomCategoryIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSelect;

  private ItemCustomCategoryIconBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull ImageView icon, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.icon = icon;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCategoryIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCategoryIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_category_icon, parent, false);
    if (attachToParent) {
      // Adding after inflation, rather than through the inflater, keeps root pointing at the item
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCategoryIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bg;
      // There is no cast here, so the bg id may hold any view type.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemCustomCategoryIconBinding((RelativeLayout) rootView, bgView, icon, ivSelect);
    }
    // id still holds the lookup that failed. For example, if icon is missing, the message ends
    // with its resource name and iv_select is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
