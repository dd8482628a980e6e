/*
 * Binds the views of the chart_activity_classify_bill_detail layout, whose root is a
 * ConstraintLayout, to typed fields. inflate builds the layout and hands it to bind. bind looks up
 * each child by id in a fixed order and throws an exception naming the first id it cannot find.
 * The empty-state area is wrapped in its own nested binding rather than held as a plain view.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.chart.R;
import com.xm.bk.common.databinding.BillLayoutEmptyBinding;

public final class ChartActivityClassifyBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built by BillLayoutEmptyBinding.bind from the included view, so that
   * layout's children are reached through this field.
   */
  @NonNull
  public final BillLayoutEmptyBinding emptyLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final FakeStatusBar statusBar;

  @NonNull
  public final TextView titleView;

  private ChartActivityClassifyBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BillLayoutEmptyBinding emptyLayout, @NonNull ImageView backButton,
      @NonNull RecyclerView billList, @NonNull FakeStatusBar statusBar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.backButton = backButton;
    this.billList = billList;
    this.statusBar = statusBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartActivityClassifyBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartActivityClassifyBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets parent supply layout
    // params; parent must not be null when attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.chart_activity_classify_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartActivityClassifyBillDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the first id that was
    // not found.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      BillLayoutEmptyBinding binding_emptyLayout = BillLayoutEmptyBinding.bind(emptyLayout);

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rlv_bill;
      RecyclerView billList = rootView.findViewById(id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChartActivityClassifyBillDetailBinding((ConstraintLayout) rootView,
          binding_emptyLayout, backButton, billList, statusBar, titleView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
