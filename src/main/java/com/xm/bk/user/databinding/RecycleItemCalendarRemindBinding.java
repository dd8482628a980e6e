/*
 * Binds recycle_item_calendar_remind to its ConstraintLayout root, an ImageView, a SwitchCompat
 * and two TextViews. inflate accepts a parent but adds the root only when attachToParent is true.
 * bind then resolves the four children and throws on the first absent one.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.user.R;

public final class RecycleItemCalendarRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView remindEditIcon;

  @NonNull
  public final SwitchCompat onOffSwitch;

  @NonNull
  public final TextView remindTitle;

  @NonNull
  public final TextView timeDesc;

  /**
   * Only bind constructs this, after each view is confirmed non-null.
   */
  private RecycleItemCalendarRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView remindEditIcon, @NonNull SwitchCompat onOffSwitch,
      @NonNull TextView remindTitle, @NonNull TextView timeDesc) {
    this.rootView = rootView;
    this.remindEditIcon = remindEditIcon;
    this.onOffSwitch = onOffSwitch;
    this.remindTitle = remindTitle;
    this.timeDesc = timeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root has no layout parameters from a container and stays detached.
   */
  @NonNull
  public static RecycleItemCalendarRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemCalendarRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters and root stays
    // detached. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_item_calendar_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemCalendarRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_remind_edit;
      ImageView remindEditIcon = rootView.findViewById(id);
      if (remindEditIcon == null) {
        break missingId;
      }

      // The switch's id is switch_on_off; if that view is absent, binding stops here and the
      // message names that id.
      id = R.id.switch_on_off;
      SwitchCompat onOffSwitch = rootView.findViewById(id);
      if (onOffSwitch == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      TextView remindTitle = rootView.findViewById(id);
      if (remindTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView timeDesc = rootView.findViewById(id);
      if (timeDesc == null) {
        break missingId;
      }

      // The cast assumes the item's root is a ConstraintLayout.
      return new RecycleItemCalendarRemindBinding((ConstraintLayout) rootView, remindEditIcon,
          onOffSwitch, remindTitle, timeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failed lookup by appending its resource name to the StringCipher.decrypt result.
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
