/*
 * Collects the views of the activity_assets layout: three amount text views with their labels,
 * credit, finance and funds groups that each have a container, a recycler view and an included
 * item layout, plus an add-account row, a title bar and two background views. bind runs nineteen
 * id lookups in a fixed order and throws a NullPointerException naming the first id that returns
 * null. Four of the found views are include roots, each wrapped in its own binding class as soon
 * as it is found, so those nested binds run before the later lookups. The finished binding is
 * built around the root cast to ConstraintLayout.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.AmountTextView;
import com.xm.bk.budget.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ItemCreditBinding, ItemFinaceBinding and ItemFundsBinding come from the views under
   * layout_credit, layout_finance and layout_funds, each through that class's own bind.
   */
  @NonNull
  public final ItemCreditBinding layoutCredit;

  @NonNull
  public final ItemFinaceBinding layoutFinance;

  @NonNull
  public final ItemFundsBinding layoutFunds;

  /**
   * line and viewBg are kept as plain View, so bind accepts a view of any class under those ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAddAssetsAccount;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llFinance;

  @NonNull
  public final LinearLayout llFunds;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final RecyclerView rvCredit;

  @NonNull
  public final RecyclerView rvFinance;

  @NonNull
  public final RecyclerView rvFunds;

  /**
   * The three amount fields are typed AmountTextView and their labels plain TextView; a layout
   * view of another class under these ids fails with a ClassCastException in bind.
   */
  @NonNull
  public final AmountTextView tvAssets;

  @NonNull
  public final TextView tvAssetsLabel;

  @NonNull
  public final AmountTextView tvDebt;

  @NonNull
  public final TextView tvDebtLabel;

  @NonNull
  public final AmountTextView tvUsable;

  @NonNull
  public final TextView tvUsableLabel;

  @NonNull
  public final View viewBg;

  private ActivityAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCreditBinding layoutCredit, @NonNull ItemFinaceBinding layoutFinance,
      @NonNull ItemFundsBinding layoutFunds, @NonNull View line,
      @NonNull LinearLayout llAddAssetsAccount, @NonNull LinearLayout llCredit,
      @NonNull LinearLayout llFinance, @NonNull LinearLayout llFunds,
      @NonNull CommonTitleLayoutBinding titleLayout, @NonNull RecyclerView rvCredit,
      @NonNull RecyclerView rvFinance, @NonNull RecyclerView rvFunds,
      @NonNull AmountTextView tvAssets, @NonNull TextView tvAssetsLabel,
      @NonNull AmountTextView tvDebt, @NonNull TextView tvDebtLabel,
      @NonNull AmountTextView tvUsable, @NonNull TextView tvUsableLabel, @NonNull View viewBg) {
    this.rootView = rootView;
    this.layoutCredit = layoutCredit;
    this.layoutFinance = layoutFinance;
    this.layoutFunds = layoutFunds;
    this.line = line;
    this.llAddAssetsAccount = llAddAssetsAccount;
    this.llCredit = llCredit;
    this.llFinance = llFinance;
    this.llFunds = llFunds;
    this.titleLayout = titleLayout;
    this.rvCredit = rvCredit;
    this.rvFinance = rvFinance;
    this.rvFunds = rvFunds;
    this.tvAssets = tvAssets;
    this.tvAssetsLabel = tvAssetsLabel;
    this.tvDebt = tvDebt;
    this.tvDebtLabel = tvDebtLabel;
    this.tvUsable = tvUsable;
    this.tvUsableLabel = tvUsableLabel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives the parent's layout
    // parameters; the explicit addView adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The three include roots are resolved and bound first, so a failure inside any of those
      // nested binds ends this method before any later id is checked.
      id = R.id.layout_credit;
      View layoutCredit = rootView.findViewById(id);
      if (layoutCredit == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a nested binding is never created from a
      // missing view.
      ItemCreditBinding binding_layoutCredit = ItemCreditBinding.bind(layoutCredit);

      id = R.id.layout_finance;
      View layoutFinance = rootView.findViewById(id);
      if (layoutFinance == null) {
        break missingId;
      }
      ItemFinaceBinding binding_layoutFinance = ItemFinaceBinding.bind(layoutFinance);

      id = R.id.layout_funds;
      View layoutFunds = rootView.findViewById(id);
      if (layoutFunds == null) {
        break missingId;
      }
      ItemFundsBinding binding_layoutFunds = ItemFundsBinding.bind(layoutFunds);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_add_assets_account;
      LinearLayout llAddAssetsAccount = rootView.findViewById(id);
      if (llAddAssetsAccount == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      LinearLayout llCredit = rootView.findViewById(id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.ll_finance;
      LinearLayout llFinance = rootView.findViewById(id);
      if (llFinance == null) {
        break missingId;
      }

      id = R.id.ll_funds;
      LinearLayout llFunds = rootView.findViewById(id);
      if (llFunds == null) {
        break missingId;
      }

      // The shared title bar include comes after the four row containers, so a missing ll_* id is
      // reported ahead of a missing rl_title.
      id = R.id.rl_title;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the title bar root like the three item includes above; anything the nested bind
      // throws propagates out of this method.
      CommonTitleLayoutBinding binding_titleLayout = CommonTitleLayoutBinding.bind(titleLayout);

      id = R.id.rv_credit;
      RecyclerView rvCredit = rootView.findViewById(id);
      if (rvCredit == null) {
        break missingId;
      }

      id = R.id.rv_finance;
      RecyclerView rvFinance = rootView.findViewById(id);
      if (rvFinance == null) {
        break missingId;
      }

      id = R.id.rv_funds;
      RecyclerView rvFunds = rootView.findViewById(id);
      if (rvFunds == null) {
        break missingId;
      }

      id = R.id.tv_assets;
      AmountTextView tvAssets = rootView.findViewById(id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tv_assets_label;
      TextView tvAssetsLabel = rootView.findViewById(id);
      if (tvAssetsLabel == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      AmountTextView tvDebt = rootView.findViewById(id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_debt_label;
      TextView tvDebtLabel = rootView.findViewById(id);
      if (tvDebtLabel == null) {
        break missingId;
      }

      id = R.id.tv_usable;
      AmountTextView tvUsable = rootView.findViewById(id);
      if (tvUsable == null) {
        break missingId;
      }

      id = R.id.tv_usable_label;
      TextView tvUsableLabel = rootView.findViewById(id);
      if (tvUsableLabel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The constructor takes twenty arguments in field order; the three RecyclerView and three
      // AmountTextView arguments share types, so a swap among them would compile but attach the
      // wrong view.
      return new ActivityAssetsBinding((ConstraintLayout) rootView, binding_layoutCredit,
          binding_layoutFinance, binding_layoutFunds, line, llAddAssetsAccount, llCredit, llFinance,
          llFunds, binding_titleLayout, rvCredit, rvFinance, rvFunds, tvAssets, tvAssetsLabel,
          tvDebt, tvDebtLabel, tvUsable, tvUsableLabel, viewBg);
    }
    // With, for instance, ll_finance absent but layout_finance present, the three nested binds
    // have already run and id holds ll_finance, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
