/*
 * Binds the mine_layout_time_picker resource: a LinearLayout root holding a LinearLayout with id
 * timepicker and six WheelViews for year, month, day, hour, minute and second. inflate produces
 * the tree and defers to bind. bind checks the children in alphabetical id order (day, hour, min,
 * month, second, timepicker, year), not in field or calendar order, and returns an instance only
 * when all seven exist.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.quavafen.template.StringCipher;
import com.xm.bk.user.R;

public final class MineLayoutTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  /**
   * Bound from R.id.min, not from an id named minute.
   */
  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * Held alongside the root; getRoot returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout timePicker;

  @NonNull
  public final WheelView year;

  /**
   * Argument order follows bind's alphabetical lookups, with year last.
   */
  private MineLayoutTimePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView minute, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timePicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.month = month;
    this.second = second;
    this.timePicker = timePicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated root is returned; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.mine_layout_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutTimePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      // The field is named minute but its id is min; a failure here reports min's resource name.
      id = R.id.min;
      WheelView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // Only this lookup expects a LinearLayout; the other six expect WheelView, and a mismatch
      // throws ClassCastException on assignment.
      id = R.id.timepicker;
      LinearLayout timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must itself be a LinearLayout for this cast.
      return new MineLayoutTimePickerBinding((LinearLayout) rootView, day, hour, minute, month,
          second, timePicker, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failed id, left in id by the break, is turned into its resource name and appended to the
    // StringCipher.decrypt result.
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
