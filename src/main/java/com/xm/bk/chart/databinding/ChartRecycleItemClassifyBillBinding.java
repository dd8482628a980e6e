/*
 * Binds the seven child views of the chart_recycle_item_classify_bill layout, whose
 * ConstraintLayout root holds a CategoryView, a divider, a ProgressBar and four text views.
 * inflate creates the row and passes it to bind. bind looks up iv_icon, line, progress,
 * tv_classify, tv_money, tv_number and tv_percent in that order. The binding is returned only when
 * all seven are found; otherwise a NullPointerException names the first id that failed.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.chart.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ChartRecycleItemClassifyBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView categoryView;

  /**
   * Declared as a plain View, so only base View calls such as setVisibility are available without
   * a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView classifyView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView percentView;

  private ChartRecycleItemClassifyBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView categoryView, @NonNull View dividerView,
      @NonNull ProgressBar progressBar, @NonNull TextView classifyView,
      @NonNull TextView moneyView, @NonNull TextView numberView, @NonNull TextView percentView) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.dividerView = dividerView;
    this.progressBar = progressBar;
    this.classifyView = classifyView;
    this.moneyView = moneyView;
    this.numberView = numberView;
    this.percentView = percentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartRecycleItemClassifyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartRecycleItemClassifyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; with attachToParent true the row is
    // then added via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.chart_recycle_item_classify_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartRecycleItemClassifyBillBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that was not found.
    missingId: {
      id = R.id.iv_icon;
      CategoryView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.line;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.progress;
      // Assigned to a ProgressBar, so a view with this id of another type fails with
      // ClassCastException rather than the missing-view error.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView classifyView = rootView.findViewById(id);
      if (classifyView == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyView = rootView.findViewById(id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView percentView = rootView.findViewById(id);
      if (percentView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of another
      // type.
      return new ChartRecycleItemClassifyBillBinding((ConstraintLayout) rootView, categoryView,
          dividerView, progressBar, classifyView, moneyView, numberView, percentView);
    }
    // The failed id's resource name is appended to the decrypted prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
