/*
 * Binds recycle_item_mine_remind_period, a LinearLayout holding an ImageView (iv_select) and a
 * TextView (tv_name). Either inflate method ends in bind, which looks up both ids and throws,
 * naming the first one that is missing.
 */
package com.xm.bk.user.databinding;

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
import com.xm.bk.user.R;

public final class RecycleItemMineRemindPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this, after both lookups returned a view.
   */
  private RecycleItemMineRemindPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectIcon, @NonNull TextView name) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemMineRemindPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemMineRemindPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so root, not parent, comes back; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycle_item_mine_remind_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemMineRemindPeriodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked before tv_name, so when both are missing the error names iv_select.
      id = R.id.iv_select;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecycleItemMineRemindPeriodBinding((LinearLayout) rootView, selectIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the failed id's resource name to the StringCipher.decrypt result as the exception
    // message.
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
