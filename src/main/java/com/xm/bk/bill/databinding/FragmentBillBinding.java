/*
 * Collects the twenty-one bound children of fragment_bill into final fields. Their types mix
 * platform widgets, the AndroidX ConstraintLayout, Group and ViewPager, a MagicIndicator, and the
 * base module's AmountTextView and CircleProgressBar. The inflate overloads only create the tree
 * and optionally attach it; all validation happens in bind. bind looks up each child in field
 * order and constructs the binding only if every one is found, so code holding a
 * FragmentBillBinding can use any field without a null check.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.AmountTextView;
import com.tools.base.ui.widgets.CircleProgressBar;
import com.xm.bk.bill.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as a ConstraintLayout in its own right, separate from the root returned by getRoot, so
     * constraints changed on it affect only its own children.
     */
    @NonNull
    public final ConstraintLayout cslMoudleMoney;

    /**
     * The indicator and vpBillPage are separate fields, and nothing in this class links them, so
     * keeping pages and indicator in step is up to the code using this binding.
     */
    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivDailyBill;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final ImageView ivWallet;

    @NonNull
    public final LinearLayout llUnloginTip;

    @NonNull
    public final CircleProgressBar progress;

    @NonNull
    public final RelativeLayout rlTopBar;

    @NonNull
    public final TextView tvBookName;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view
     * it references, so callers can toggle that whole set through this one field. It is typed
     * Group, not TextView, so text setters are not available on it.
     */
    @NonNull
    public final Group tvBudgetGroup;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvIncome;

    /**
     * tvIncomeNum, tvPayNum, tvSurplusBudgetNum and tvSurplusNum are typed AmountTextView, so
     * methods specific to that class are available on those four fields and not on the plain
     * TextView fields.
     */
    @NonNull
    public final AmountTextView tvIncomeNum;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final AmountTextView tvPayNum;

    @NonNull
    public final TextView tvProgressNum;

    @NonNull
    public final TextView tvSurplus;

    @NonNull
    public final TextView tvSurplusBudget;

    @NonNull
    public final AmountTextView tvSurplusBudgetNum;

    @NonNull
    public final AmountTextView tvSurplusNum;

    /**
     * This is the androidx.viewpager ViewPager, not ViewPager2, so any adapter set on it has to be
     * a PagerAdapter.
     */
    @NonNull
    public final ViewPager vpBillPage;

    /**
     * Takes twenty-two parameters: the root plus one per public field, in the same order as the
     * field declarations.
     */
    private FragmentBillBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout cslMoudleMoney, @NonNull MagicIndicator indicator,
                                @NonNull ImageView ivDailyBill, @NonNull ImageView ivTriangle,
                                @NonNull ImageView ivWallet, @NonNull LinearLayout llUnloginTip,
                                @NonNull CircleProgressBar progress, @NonNull RelativeLayout rlTopBar,
                                @NonNull TextView tvBookName, @NonNull Group tvBudgetGroup,
                                @NonNull TextView tvDate, @NonNull TextView tvIncome,
                                @NonNull AmountTextView tvIncomeNum, @NonNull TextView tvPay,
                                @NonNull AmountTextView tvPayNum, @NonNull TextView tvProgressNum,
                                @NonNull TextView tvSurplus, @NonNull TextView tvSurplusBudget,
                                @NonNull AmountTextView tvSurplusBudgetNum,
                                @NonNull AmountTextView tvSurplusNum, @NonNull ViewPager vpBillPage) {
        this.rootView = rootView;
        this.cslMoudleMoney = cslMoudleMoney;
        this.indicator = indicator;
        this.ivDailyBill = ivDailyBill;
        this.ivTriangle = ivTriangle;
        this.ivWallet = ivWallet;
        this.llUnloginTip = llUnloginTip;
        this.progress = progress;
        this.rlTopBar = rlTopBar;
        this.tvBookName = tvBookName;
        this.tvBudgetGroup = tvBudgetGroup;
        this.tvDate = tvDate;
        this.tvIncome = tvIncome;
        this.tvIncomeNum = tvIncomeNum;
        this.tvPay = tvPay;
        this.tvPayNum = tvPayNum;
        this.tvProgressNum = tvProgressNum;
        this.tvSurplus = tvSurplus;
        this.tvSurplusBudget = tvSurplusBudget;
        this.tvSurplusBudgetNum = tvSurplusBudgetNum;
        this.tvSurplusNum = tvSurplusNum;
        this.vpBillPage = vpBillPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root correct layout params; attaching
        // with a null parent would fail at addView, so true requires a real parent.
        View root = inflater.inflate(R.layout.fragment_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBillBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that a break leaves it holding the id of the view that
        // could not be found.
        int id;
        missingId: {
            id = R.id.csl_moudle_money;
            ConstraintLayout cslMoudleMoney = rootView.findViewById(id);
            if (cslMoudleMoney == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_daily_bill;
            ImageView ivDailyBill = rootView.findViewById(id);
            if (ivDailyBill == null) {
                break missingId;
            }

            id = R.id.iv_triangle;
            ImageView ivTriangle = rootView.findViewById(id);
            if (ivTriangle == null) {
                break missingId;
            }

            id = R.id.iv_wallet;
            ImageView ivWallet = rootView.findViewById(id);
            if (ivWallet == null) {
                break missingId;
            }

            id = R.id.ll_unlogin_tip;
            LinearLayout llUnloginTip = rootView.findViewById(id);
            if (llUnloginTip == null) {
                break missingId;
            }

            id = R.id.progress;
            CircleProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rl_top_bar;
            RelativeLayout rlTopBar = rootView.findViewById(id);
            if (rlTopBar == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = rootView.findViewById(id);
            if (tvBookName == null) {
                break missingId;
            }

            // A Group is looked up like any other view, so if the layout's Group lacks the
            // tv_budget_group id, bind ends here.
            id = R.id.tv_budget_group;
            Group tvBudgetGroup = rootView.findViewById(id);
            if (tvBudgetGroup == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = rootView.findViewById(id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_income_num;
            AmountTextView tvIncomeNum = rootView.findViewById(id);
            if (tvIncomeNum == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_num;
            AmountTextView tvPayNum = rootView.findViewById(id);
            if (tvPayNum == null) {
                break missingId;
            }

            id = R.id.tv_progress_num;
            TextView tvProgressNum = rootView.findViewById(id);
            if (tvProgressNum == null) {
                break missingId;
            }

            id = R.id.tv_surplus;
            TextView tvSurplus = rootView.findViewById(id);
            if (tvSurplus == null) {
                break missingId;
            }

            id = R.id.tv_surplus_budget;
            TextView tvSurplusBudget = rootView.findViewById(id);
            if (tvSurplusBudget == null) {
                break missingId;
            }

            id = R.id.tv_surplus_budget_num;
            AmountTextView tvSurplusBudgetNum = rootView.findViewById(id);
            if (tvSurplusBudgetNum == null) {
                break missingId;
            }

            id = R.id.tv_surplus_num;
            AmountTextView tvSurplusNum = rootView.findViewById(id);
            if (tvSurplusNum == null) {
                break missingId;
            }

            id = R.id.vp_bill_page;
            ViewPager vpBillPage = rootView.findViewById(id);
            if (vpBillPage == null) {
                break missingId;
            }

            // Both the root cast and the argument order depend on the layout and constructor. The
            // top element must be a ConstraintLayout, and several arguments share a type (three
            // ImageViews and seven TextViews), so a swap among them still compiles but binds the
            // wrong views.
            return new FragmentBillBinding((ConstraintLayout) rootView, cslMoudleMoney, indicator,
                    ivDailyBill, ivTriangle, ivWallet, llUnloginTip, progress, rlTopBar, tvBookName,
                    tvBudgetGroup, tvDate, tvIncome, tvIncomeNum, tvPay, tvPayNum, tvProgressNum,
                    tvSurplus, tvSurplusBudget, tvSurplusBudgetNum, tvSurplusNum, vpBillPage);
        }
        // For example, if vp_bill_page is the only missing child, all twenty earlier lookups
        // succeed and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
    }
}
