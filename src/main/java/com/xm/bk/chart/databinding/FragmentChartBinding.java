/*
 * Binds the views of the fragment_chart layout to typed public fields, so callers reach them
 * without repeated findViewById calls. Both inflate overloads build the view tree and end in bind,
 * and bind can also be handed a view that is already inflated. bind looks up nineteen child views
 * by id in a fixed order and builds the instance only when every one is found. Otherwise it throws
 * with the resource name of the first missing id. The root must be a NestedScrollView, because
 * bind casts it only after all lookups succeed.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.AmountTextView;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.chart.R;

/**
 * Every field is final and is set once by the private constructor, so a binding stays tied to one
 * inflated view tree for its whole life.
 */
public final class FragmentChartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete NestedScrollView type
   * instead of plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ImageView ivUnderlineExpend;

  @NonNull
  public final ImageView ivUnderlineIncome;

  /**
   * Typed as the charting library's LineChart, so callers can use its chart API directly without a
   * cast.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final FakeStatusBar statusBar;

  /**
   * Declared as AmountTextView rather than TextView, so callers get that subclass's methods
   * without casting; the same holds for tvTotal.
   */
  @NonNull
  public final AmountTextView tvAverageOfDay;

  @NonNull
  public final TextView tvAverageOfDayTitle;

  @NonNull
  public final TextView tvClassifyChange;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLabelAverageOfDay;

  @NonNull
  public final TextView tvOverallTrend;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvStatisticTitle;

  @NonNull
  public final AmountTextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private FragmentChartBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivBgTop,
      @NonNull ImageView ivTriangle, @NonNull ImageView ivUnderlineExpend,
      @NonNull ImageView ivUnderlineIncome, @NonNull LineChart lineChart,
      @NonNull PieChart pieChart, @NonNull RecyclerView rlvContent, @NonNull FakeStatusBar statusBar,
      @NonNull AmountTextView tvAverageOfDay, @NonNull TextView tvAverageOfDayTitle,
      @NonNull TextView tvClassifyChange, @NonNull TextView tvExpend, @NonNull TextView tvIncome,
      @NonNull TextView tvLabelAverageOfDay, @NonNull TextView tvOverallTrend,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvStatisticTitle,
      @NonNull AmountTextView tvTotal, @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.ivBgTop = ivBgTop;
    this.ivTriangle = ivTriangle;
    this.ivUnderlineExpend = ivUnderlineExpend;
    this.ivUnderlineIncome = ivUnderlineIncome;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.rlvContent = rlvContent;
    this.statusBar = statusBar;
    this.tvAverageOfDay = tvAverageOfDay;
    this.tvAverageOfDayTitle = tvAverageOfDayTitle;
    this.tvClassifyChange = tvClassifyChange;
    this.tvExpend = tvExpend;
    this.tvIncome = tvIncome;
    this.tvLabelAverageOfDay = tvLabelAverageOfDay;
    this.tvOverallTrend = tvOverallTrend;
    this.tvSelectedDate = tvSelectedDate;
    this.tvStatisticTitle = tvStatisticTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout root itself; a non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block itself can
    // only end by returning.
    missingId: {
      id = R.id.iv_bg_top;
      // findViewById searches the root and all its descendants; a view that has the id but a
      // different class fails the cast with ClassCastException, not through the null path.
      ImageView ivBgTop = (ImageView) rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = (ImageView) rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.iv_underline_expend;
      ImageView ivUnderlineExpend = (ImageView) rootView.findViewById(id);
      if (ivUnderlineExpend == null) {
        break missingId;
      }

      id = R.id.iv_underline_income;
      ImageView ivUnderlineIncome = (ImageView) rootView.findViewById(id);
      if (ivUnderlineIncome == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = (LineChart) rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = (PieChart) rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      RecyclerView rlvContent = (RecyclerView) rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = (FakeStatusBar) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_average_of_day;
      AmountTextView tvAverageOfDay = (AmountTextView) rootView.findViewById(id);
      if (tvAverageOfDay == null) {
        break missingId;
      }

      id = R.id.tv_average_of_day_title;
      TextView tvAverageOfDayTitle = (TextView) rootView.findViewById(id);
      if (tvAverageOfDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_classify_change;
      TextView tvClassifyChange = (TextView) rootView.findViewById(id);
      if (tvClassifyChange == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = (TextView) rootView.findViewById(id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = (TextView) rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_label_average_of_day;
      TextView tvLabelAverageOfDay = (TextView) rootView.findViewById(id);
      if (tvLabelAverageOfDay == null) {
        break missingId;
      }

      id = R.id.tv_overall_trend;
      TextView tvOverallTrend = (TextView) rootView.findViewById(id);
      if (tvOverallTrend == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = (TextView) rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_statistic_title;
      TextView tvStatisticTitle = (TextView) rootView.findViewById(id);
      if (tvStatisticTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AmountTextView tvTotal = (AmountTextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = (TextView) rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all nineteen lookups; a root that is not a
      // NestedScrollView throws ClassCastException at this point.
      return new FragmentChartBinding((NestedScrollView) rootView, ivBgTop, ivTriangle,
          ivUnderlineExpend, ivUnderlineIncome, lineChart, pieChart, rlvContent, statusBar,
          tvAverageOfDay, tvAverageOfDayTitle, tvClassifyChange, tvExpend, tvIncome,
          tvLabelAverageOfDay, tvOverallTrend, tvSelectedDate, tvStatisticTitle, tvTotal,
          tvTotalTitle);
    }
    // getResourceName returns the full name of the missing id. For example, if every view up to
    // tv_income is found but tv_income is absent, id still holds R.id.tv_income, and the name ends
    // in id/tv_income.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix with the missing resource name appended, thrown as a
    // NullPointerException.
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
