/*
 * Binds the date and total-amount text views of the chart_recycle_item_bill_date layout, whose
 * root is a LinearLayout. inflate makes the view without attaching it, adds it to parent only when
 * asked, and hands it to bind. bind finds tv_date and then tv_total_amount, and throws naming the
 * first one missing.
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

public final class ChartRecycleItemBillDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView totalAmountView;

  private ChartRecycleItemBillDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateView, @NonNull TextView totalAmountView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.totalAmountView = totalAmountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartRecycleItemBillDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartRecycleItemBillDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself rather than parent, which keeps
    // the LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.chart_recycle_item_bill_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartRecycleItemBillDateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView totalAmountView = rootView.findViewById(id);
      if (totalAmountView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ChartRecycleItemBillDateBinding((LinearLayout) rootView, dateView,
          totalAmountView);
    }
    // Converts the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
