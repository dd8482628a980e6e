/*
 * Holds direct references to the views of the fragment_budget layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or they call bind themselves on a view tree already inflated from that
 * layout. bind looks up 24 child views by id in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws an exception naming the first id that was absent. The
 * root must be a ConstraintLayout, and getRoot returns that same root.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.AmountTextView;
import com.tools.base.ui.widgets.CircleProgressBar;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.budget.R;

public final class FragmentBudgetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blankCircle;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references in the
   * layout at once.
   */
  @NonNull
  public final Group budgetGroup;

  @NonNull
  public final CircleProgressBar circleBar;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final View ivBg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final WrapRecyclerview rvBudget;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Filled from the id textview10, whose spelling differs in case from this field's name.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final AmountTextView tvAvgAvailable;

  @NonNull
  public final AmountTextView tvDailyAvg;

  @NonNull
  public final AmountTextView tvMonthBudget;

  @NonNull
  public final AmountTextView tvMonthExpenses;

  @NonNull
  public final AmountTextView tvRemainAmount;

  @NonNull
  public final TextView tvRemainDay;

  @NonNull
  public final TextView tvRemainLabel;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTodayAvailableLabel;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the fields are final and keep these views for the binding's lifetime.
   */
  private FragmentBudgetBinding(@NonNull ConstraintLayout rootView, @NonNull View blankCircle,
      @NonNull Group budgetGroup, @NonNull CircleProgressBar circleBar, @NonNull View hLine,
      @NonNull ImageView imageView4, @NonNull View ivBg, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llAdd, @NonNull WrapRecyclerview rvBudget,
      @NonNull NestedScrollView scrollview, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView10,
      @NonNull AmountTextView tvAvgAvailable, @NonNull AmountTextView tvDailyAvg,
      @NonNull AmountTextView tvMonthBudget, @NonNull AmountTextView tvMonthExpenses,
      @NonNull AmountTextView tvRemainAmount, @NonNull TextView tvRemainDay,
      @NonNull TextView tvRemainLabel, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvTodayAvailableLabel, @NonNull View vLine) {
    this.rootView = rootView;
    this.blankCircle = blankCircle;
    this.budgetGroup = budgetGroup;
    this.circleBar = circleBar;
    this.hLine = hLine;
    this.imageView4 = imageView4;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.llAdd = llAdd;
    this.rvBudget = rvBudget;
    this.scrollview = scrollview;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView10 = textView10;
    this.tvAvgAvailable = tvAvgAvailable;
    this.tvDailyAvg = tvDailyAvg;
    this.tvMonthBudget = tvMonthBudget;
    this.tvMonthExpenses = tvMonthExpenses;
    this.tvRemainAmount = tvRemainAmount;
    this.tvRemainDay = tvRemainDay;
    this.tvRemainLabel = tvRemainLabel;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTodayAvailableLabel = tvTodayAvailableLabel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to supplying layout params only, because with true inflate
    // would return the parent rather than the new root. Attaching, when asked for, happens through
    // addView before bind runs. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from fragment_budget, whether it came from inflate or from
   * elsewhere; findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static FragmentBudgetBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Because id is reassigned before each lookup, it still holds the failing id after a break.
    // Example: if circle_bar is absent, blank_circle and budget_group are found first, id equals
    // R.id.circle_bar at the break, and the exception names circle_bar.
    missingId: {
      id = R.id.blank_circle;
      View blankCircle = rootView.findViewById(id);
      if (blankCircle == null) {
        break missingId;
      }

      id = R.id.budget_group;
      // The generic findViewById casts to the declared type on assignment, so a view with this id
      // but another class throws ClassCastException here instead of breaking out.
      Group budgetGroup = rootView.findViewById(id);
      if (budgetGroup == null) {
        break missingId;
      }

      id = R.id.circle_bar;
      CircleProgressBar circleBar = rootView.findViewById(id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = rootView.findViewById(id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rv_budget;
      WrapRecyclerview rvBudget = rootView.findViewById(id);
      if (rvBudget == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The id is spelled textview10 while the local and field are textView10; both must stay as
      // they are for the lookup to match the layout.
      id = R.id.textview10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_avg_available;
      AmountTextView tvAvgAvailable = rootView.findViewById(id);
      if (tvAvgAvailable == null) {
        break missingId;
      }

      id = R.id.tv_daily_avg;
      AmountTextView tvDailyAvg = rootView.findViewById(id);
      if (tvDailyAvg == null) {
        break missingId;
      }

      id = R.id.tv_month_budget;
      AmountTextView tvMonthBudget = rootView.findViewById(id);
      if (tvMonthBudget == null) {
        break missingId;
      }

      id = R.id.tv_month_expenses;
      AmountTextView tvMonthExpenses = rootView.findViewById(id);
      if (tvMonthExpenses == null) {
        break missingId;
      }

      id = R.id.tv_remain_amount;
      AmountTextView tvRemainAmount = rootView.findViewById(id);
      if (tvRemainAmount == null) {
        break missingId;
      }

      id = R.id.tv_remain_day;
      TextView tvRemainDay = rootView.findViewById(id);
      if (tvRemainDay == null) {
        break missingId;
      }

      id = R.id.tv_remain_label;
      TextView tvRemainLabel = rootView.findViewById(id);
      if (tvRemainLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_today_available_label;
      TextView tvTodayAvailableLabel = rootView.findViewById(id);
      if (tvTodayAvailableLabel == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the cast throws ClassCastException if the root
      // of the given tree is not a ConstraintLayout.
      return new FragmentBudgetBinding((ConstraintLayout) rootView, blankCircle, budgetGroup,
          circleBar, hLine, imageView4, ivBg, ivEdit, llAdd, rvBudget, scrollview, textView6,
          textView7, textView8, textView10, tvAvgAvailable, tvDailyAvg, tvMonthBudget,
          tvMonthExpenses, tvRemainAmount, tvRemainDay, tvRemainLabel, tvSelectedDate,
          tvTodayAvailableLabel, vLine);
    }
    // The message is whatever StringCipher.decrypt returns for its argument, followed by the full
    // resource name of the id that was not found, as produced by getResourceName.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    // An exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException(missingId);
  }
}
