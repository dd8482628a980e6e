/*
 * Binds the six child views of the chart_recycle_item_bill_content layout, a row whose
 * ConstraintLayout root holds a CategoryView, four text views and a divider. inflate makes the row
 * and optionally adds it to parent. bind then looks each child up by id in declaration order and
 * builds the binding only if all six are found.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.chart.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ChartRecycleItemBillContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView categoryView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView assetView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as a plain View, so only base View operations such as visibility are available on it
   * without a cast.
   */
  @NonNull
  public final View dividerView;

  private ChartRecycleItemBillContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView categoryView, @NonNull TextView amountView,
      @NonNull TextView assetView, @NonNull TextView remarkView, @NonNull TextView titleView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.amountView = amountView;
    this.assetView = assetView;
    this.remarkView = remarkView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartRecycleItemBillContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartRecycleItemBillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true the row is also added
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.chart_recycle_item_bill_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartRecycleItemBillContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // findViewById searches the root and all its descendants, so a matching id anywhere in the
      // row satisfies the lookup.
      CategoryView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      TextView assetView = rootView.findViewById(id);
      if (assetView == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkView = rootView.findViewById(id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Last lookup: if every earlier view exists but view_line does not, the error below names
      // view_line.
      id = R.id.view_line;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      return new ChartRecycleItemBillContentBinding((ConstraintLayout) rootView, categoryView,
          amountView, assetView, remarkView, titleView, dividerView);
    }
    // Only reached after a break; id names the first missing view and is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
