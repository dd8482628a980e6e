/*
 * Binds the amount and date text views of the chart_layout_custom_marker_view layout, whose root
 * is a LinearLayout. inflate creates the layout, optionally adds it to parent, and passes it to
 * bind. bind looks up tv_amount and then tv_date, and stops at the first one that is absent.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.chart.R;

public final class ChartLayoutCustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  private ChartLayoutCustomMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountView, @NonNull TextView dateView) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartLayoutCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartLayoutCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself rather than parent,
    // which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.chart_layout_custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartLayoutCustomMarkerViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      // Checked after tv_amount, so if both views are missing the error names tv_amount.
      id = R.id.tv_date;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      return new ChartLayoutCustomMarkerViewBinding((LinearLayout) rootView, amountView, dateView);
    }
    // id is the lookup that failed; its resource name becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
