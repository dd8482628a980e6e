/*
 * Shows one month's budget: the total budget, the month's expenses, a circular progress bar, daily
 * averages and a list of per-category budgets for a date the user picks. initData subscribes to
 * three BudgetViewModel LiveData streams, and refreshBudgets asks the view model to reload all
 * three for a formatted date string. Each observer writes into the bound views and then calls
 * updateProgress, which reads the amounts back from those text views to work out ratios and
 * averages. Clicks open dialogs to edit the total budget, add a category budget or act on one
 * category. selectedDate is shared state read by the date checks, the dialogs and updateProgress.
 */
package com.xm.bk.budget.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.tools.base.ui.widgets.TimePickerHelper
import com.tools.base.utils.ext.setAllOnClickListener
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.FragmentBudgetBinding
import com.xm.bk.budget.ui.adapter.BudgetListAdapter
import com.xm.bk.budget.ui.dialog.AddCategoryBudgetDialog
import com.xm.bk.budget.ui.dialog.BudgetOperationDialog
import com.xm.bk.budget.ui.dialog.EnterBudgetAmountDialog
import com.xm.bk.budget.ui.dialog.ShopOperationDialog
import com.xm.bk.budget.ui.viewmodel.BudgetViewModel
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.db.bean.BudgetBean
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import unnamed.AssetTypeLabels
import unnamed.BlockFunction
import unnamed.DialogLauncher
import unnamed.formatDate
import unnamed.getMaxDayOfMonth
import unnamed.getMonthIndex
import unnamed.getPreviousDayOfMonth
import unnamed.getRemainingDaysInMonth
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * Registered with ARouter under this path, so the fragment can be built from its path string.
 */
@Route(
    path = "/budget/budgetFragment"
)
/**
 * The class is its own click listener only for the add button wired in setupList; every other view
 * uses a lambda.
 */
class BudgetFragment : AbstractFragment<FragmentBudgetBinding>(), View.OnClickListener {

    private val budgetViewModel: BudgetViewModel by viewModels()

    // 当前选择的日期
    private var selectedDate: Date = Date()

    // 当前月份是否有预算
    private var hasBudget: Boolean = false

    /**
     * The same list instance goes to the adapter and to AddCategoryBudgetDialog, so it is only
     * changed in place and never reassigned.
     */
    private val budgetItems: MutableList<BudgetBean> = mutableListOf()
    private val adapter = BudgetListAdapter(budgetItems)
    /**
     * Dialog references let the show methods skip building a second dialog while one is still
     * open; callbacks set them back to null.
     */
    private var enterAmountDialog: EnterBudgetAmountDialog? = null
    private var operationDialog: BudgetOperationDialog? = null
    private var shopDialog: ShopOperationDialog? = null
    private var addCategoryDialog: AddCategoryBudgetDialog? = null

    /**
     * Every amount on screen goes through this format. updateProgress later parses those texts
     * with toBigDecimal, so its output feeds that parse.
     */
    private var decimalFormat = DecimalFormat(StringCipher.decrypt(""))

    override fun initView() {
        // At startup both today and selectedDate are the current date, so the remaining-days count
        // starts from today.
        binding.tvRemainDay.text = Date().getRemainingDaysInMonth().toString()
        binding.tvSelectedDate.text = Date().formatDate(StringCipher.decrypt(""))

        binding.tvSelectedDate.run {
            setOnClickListener {
                // The confirm callback stores the picked date first, because the later checks and
                // refreshBudgets both read it.
                TimePickerHelper.showTimePicker(
                    context = this@BudgetFragment.requireActivity(),
                    fixedDay = true,
                    confirmCallback = {
                        selectedDate = it
                        if (selectedDate.formatDate(StringCipher.decrypt("")) == Calendar.getInstance().time.formatDate(StringCipher.decrypt(""))) {
                            // If the picked date formats the same as now, the days left in that
                            // month are shown. A later date shows the full month length. Any
                            // earlier date shows a fixed text.
                            binding.tvRemainDay.text = selectedDate.getRemainingDaysInMonth().toString()
                        } else if (selectedDate.after(Calendar.getInstance().time)) {
                            binding.tvRemainDay.text = selectedDate.getMaxDayOfMonth().toString()
                        } else {
                            binding.tvRemainDay.text = StringCipher.decrypt("")
                        }

                        refreshBudgets(it.formatDate(StringCipher.decrypt("")))
                        binding.tvSelectedDate.text = it.formatDate(StringCipher.decrypt(""))
                    }
                )
            }
        }

        setupList()

        // The date bar fades in as the page scrolls. At scrollY 100 its alpha is 100 of 255. From
        // 255 on it is clamped to opaque white, because Color.argb takes alpha only in 0..255.
        binding.scrollview.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                // 计算tv_selected_date的背景色透明度
                if (scrollY >= 255) {
                    binding.tvSelectedDate.setBackgroundColor(Color.argb(255, 255, 255, 255))
                } else {
                    binding.tvSelectedDate.setBackgroundColor(
                        Color.argb(
                            scrollY,
                            255,
                            255,
                            255
                        )
                    )
                }
            })

        // Without an open id, a toast and a dialog are shown instead. Otherwise the operation
        // dialog gets the budget text currently on screen as the amount to edit.
        binding.budgetGroup.setAllOnClickListener {
            if (DefaultDataSeeder.getOpenId().isEmpty()) {
                showToast(StringCipher.decrypt(""))
                DialogLauncher.showDialog(childFragmentManager)
            } else {
                showOperationDialog(binding.tvMonthBudget.text.toString().trim())
            }
        }
    }

    /**
     * Inflated without the parent group, so no parent layout params are applied at inflation.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentBudgetBinding {
        return FragmentBudgetBinding.inflate(inflater)
    }

    override fun initData() {
        // Observers are tied to the fragment lifecycle and are registered before the first
        // refresh, so they receive its results.
        budgetViewModel.getCurrentBudgetLiveData().observe(this) {
            // A null budget means the month has none; this flag later blocks adding category
            // budgets.
            hasBudget = it != null
            binding.tvMonthBudget.setAmountText(
                if (it != null) decimalFormat.format(it.budgetAmount) else StringCipher.decrypt("")
            )
            // Both the budget and the expense observers call updateProgress, because either result
            // may arrive first and it always reads both values from the views.
            updateProgress()
        }

        budgetViewModel.getMonthExpenseLiveData().observe(this) {
            binding.tvMonthExpenses.setAmountText(
                if (it != null) decimalFormat.format(it) else StringCipher.decrypt("")
            )
            updateProgress()
        }

        // The first load uses today, which matches the initial selectedDate.
        refreshBudgets(Date().formatDate(StringCipher.decrypt("")))

        budgetViewModel.getCategoryBudgetsLiveData().observe(this) {
            // The list is cleared and refilled in place so the adapter keeps the same list
            // reference. A null result becomes an empty list.
            budgetItems.clear()
            budgetItems.addAll(it ?: mutableListOf())
            adapter.notifyDataSetChanged()
        }

        // A bus event reloads data for the date the user picked, not for today.
        LiveDataBus.observe(
            StringCipher.decrypt(""),
            this
        ) {
            refreshBudgets(
                selectedDate.formatDate(StringCipher.decrypt(""))
            )
        }
    }

    /**
     * The three loads do not depend on each other. Their results only reach the screen through the
     * observers in initData.
     */
    private fun refreshBudgets(date: String) {
        budgetViewModel.loadCurrentBudget(date)
        budgetViewModel.loadCategoryBudgets(date)
        budgetViewModel.loadMonthExpense(date)
    }

    /**
     * A new dialog is built only when none is showing. Choosing edit opens the amount dialog with
     * the same amount and category, and any choice clears the reference so the next call builds a
     * fresh one.
     */
    private fun showOperationDialog(
        amount: String,
        category: CategoryEntity? = null
    ) {
        if (operationDialog?.isShowing != true) {
            activity?.let { act ->
                operationDialog = BudgetOperationDialog(
                    act as AppCompatActivity, selectedDate.formatDate(StringCipher.decrypt(
                            ""
                        )
                    )
                ) { which ->
                    if (which == AssetTypeLabels.OperationType.labels.edit()) {
                        showEnterAmountDialog(amount, category)
                    }
                    operationDialog = null
                }
            }
        }

        // If the activity is gone and no dialog exists, this call does nothing.
        operationDialog?.show()
    }

    /**
     * Returns early if the activity is missing, destroyed or finishing, if the month has no total
     * budget (after a toast), or if the dialog is already open.
     */
    private fun showAddCategoryDialog() {
        activity?.run {
            if (isDestroyed || isFinishing) return
        } ?: return

        if (!hasBudget) {
            showToast(StringCipher.decrypt(""))
            return
        }

        if (addCategoryDialog?.isShowing == true) return
        // Gets the selected date and the live item list.
        addCategoryDialog = AddCategoryBudgetDialog(
            activity as AppCompatActivity,
            selectedDate, budgetItems
        )
        addCategoryDialog?.show()
    }

    /**
     * The dialog instance is reused until it is dismissed. Its dismiss listener clears the field,
     * so the next call creates a new one. A null category means the total budget is being edited.
     */
    private fun showEnterAmountDialog(
        amount: String,
        category: CategoryEntity? = null
    ) {
        activity?.run {
            if (isDestroyed || isFinishing) return
        } ?: return

        if (enterAmountDialog?.isShowing == true) return
        if (enterAmountDialog == null) {
            activity?.let { act ->
                enterAmountDialog = EnterBudgetAmountDialog(act as AppCompatActivity)
                    .apply {
                        setOnDismissListener {
                            enterAmountDialog = null
                        }
                    }
            }
        }

        enterAmountDialog?.open(amount, category, selectedDate)
    }

    /**
     * Choosing edit opens the amount dialog for this category. Choosing detail navigates by route
     * with the category name, the month index of selectedDate, the category id and its type. Any
     * choice clears the reference.
     */
    private fun showShopOperationDialog(
        budgetId: Long?,
        amount: String,
        category: CategoryEntity? = null
    ) {
        if (shopDialog?.isShowing != true) {
            activity?.let { act ->
                shopDialog = ShopOperationDialog(
                    requireContext(),
                    act as AppCompatActivity,
                    budgetId,
                    category!!,
                ) { which ->
                    if (which == AssetTypeLabels.OperationType.labels.edit()) {
                        showEnterAmountDialog(amount, category)
                    } else if (which == AssetTypeLabels.OperationType.labels.detail()) {
                        ARouter.getInstance()
                            .build(StringCipher.decrypt(""))
                            .withString(StringCipher.decrypt(""), category.name)
                            .withInt(StringCipher.decrypt(""), selectedDate.getMonthIndex())
                            .withLong(StringCipher.decrypt(""), category.categoryId)
                            .withInt(StringCipher.decrypt(""), category.categoryType)
                            .navigation()
                    }

                    shopDialog = null
                }
            }
        }
        shopDialog?.show()
    }

    /**
     * Example: expenses 300 over 30 valid days gives a daily average of 10.00. When selectedDate
     * formats the same as now, the divisor is getPreviousDayOfMonth(); otherwise it is the month
     * length.
     */
    private fun updateProgress() {
        // Both amounts are parsed back from the displayed texts, not taken from the LiveData
        // values.
        val monthBudget = binding.tvMonthBudget.text.toString().trim().toBigDecimal()
        val expenses = binding.tvMonthExpenses.text.toString().trim().toBigDecimal()
        val calendar = Calendar.getInstance()
        if (selectedDate.formatDate(StringCipher.decrypt("")) == calendar.time.formatDate(StringCipher.decrypt(""))) {
            val validDays = selectedDate.getPreviousDayOfMonth().toBigDecimal()
            binding.tvDailyAvg.setAmountText(
                decimalFormat.format(
                    expenses.divide(
                        validDays,
                        2,
                        RoundingMode.HALF_UP
                    )
                )
            )
        } else {
            val validDays = selectedDate.getMaxDayOfMonth().toBigDecimal()
            binding.tvDailyAvg.setAmountText(
                decimalFormat.format(
                    expenses.divide(
                        validDays,
                        2,
                        RoundingMode.HALF_UP
                    )
                )
            )
        }

        // A budget of zero or less skips the ratio, so the division below never has a zero
        // divisor. Progress is set to 0 and fixed texts and colors are shown.
        if (monthBudget <= BigDecimal(0.0)) {
            binding.circleBar.setProgress(0f)
            binding.tvRemainAmount.setAmountText(StringCipher.decrypt(""))
            binding.tvRemainLabel.text = StringCipher.decrypt("")
            binding.tvAvgAvailable.setAmountText(StringCipher.decrypt(""))
            binding.tvRemainLabel.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.tvRemainAmount.setTextColor(Color.parseColor(StringCipher.decrypt("")))
        } else {
            // Progress is the share of budget left. A budget of 1000 with 250 spent gives 0.25, so
            // the bar shows 0.75.
            binding.circleBar.setProgress(
                1f - expenses.divide(
                    monthBudget,
                    2,
                    RoundingMode.HALF_UP
                ).toFloat()
            )

            val remain = monthBudget - expenses
            // With a budget of 1000 and 1200 spent, remain is -200. This branch sets the
            // over-budget label, the colors and a fixed daily-available text.
            if (remain.compareTo(BigDecimal(0.0)) < 0) {
                binding.tvRemainLabel.text = StringCipher.decrypt("")
                binding.tvAvgAvailable.setAmountText(StringCipher.decrypt(""))
                binding.tvRemainLabel.setTextColor(Color.parseColor(StringCipher.decrypt("")))
                binding.tvRemainAmount.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            } else {
                binding.tvRemainLabel.text = StringCipher.decrypt("")
                binding.tvRemainLabel.setTextColor(Color.parseColor(StringCipher.decrypt("")))
                binding.tvRemainAmount.setTextColor(Color.parseColor(StringCipher.decrypt("")))
                // For the current period, remain 600 over 20 remaining days gives 30.00 available
                // per day. A future date divides by the whole month length, and a past date shows
                // a fixed text.
                if (selectedDate.formatDate(StringCipher.decrypt("")) == calendar.time.formatDate(StringCipher.decrypt(""))) {
                    val remainingDays = selectedDate.getRemainingDaysInMonth().toBigDecimal()
                    binding.tvAvgAvailable.setAmountText(
                        decimalFormat.format(
                            remain.divide(
                                remainingDays,
                                2,
                                RoundingMode.HALF_UP
                            )
                        )
                    )
                } else if (selectedDate.after(Calendar.getInstance().time)) {
                    val remainingDays = selectedDate.getMaxDayOfMonth().toBigDecimal()
                    binding.tvAvgAvailable.setAmountText(
                        decimalFormat.format(
                            remain.divide(
                                remainingDays,
                                2,
                                RoundingMode.HALF_UP
                            )
                        )
                    )
                } else {
                    binding.tvAvgAvailable.setAmountText(StringCipher.decrypt(""))
                }
            }
            // The absolute value is shown; the sign is conveyed only by the label and colors
            // chosen above.
            binding.tvRemainAmount.setAmountText(decimalFormat.format(remain.abs()))
        }
    }

    private fun setupList() {
        binding.llAdd.setOnClickListener(this)

        binding.rvBudget.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvBudget.adapter = adapter
        // Returning true consumes long clicks so they have no further effect.
        adapter.setOnItemLongClickListener { _, _, _ -> true }

        // The row's bean is turned into an expense-type CategoryEntity. Missing name, icon or
        // background fall back to fixed strings, and ctime is set to the current time.
        adapter.onItemClick = BlockFunction { position ->
            val item = budgetItems[position]
            showShopOperationDialog(
                budgetId = item.budgetId,
                amount = decimalFormat.format(item.amount),
                category = CategoryEntity(
                    categoryId = item.categoryId,
                    categoryType = AssetTypeLabels.CategoryType.labels.expense(),
                    levelFirst = item.categoryLevelFirst,
                    isDefault = item.isDefault,
                    name = item.categoryName ?: StringCipher.decrypt(""),
                    icon = item.categoryIcon ?: StringCipher.decrypt(""),
                    iconBg = item.categoryIconBg ?: StringCipher.decrypt(""),
                    ctime = System.currentTimeMillis()
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_add -> {
                // Same open-id check as the budget group: without an id, a toast and a dialog are
                // shown instead of the add dialog.
                if (DefaultDataSeeder.getOpenId().isEmpty()) {
                    showToast(StringCipher.decrypt(""))
                    DialogLauncher.showDialog(childFragmentManager)
                } else {
                    showAddCategoryDialog()
                }
            }
        }
    }

    /**
     * The amount and add-category dialogs are dismissed before the fragment's own teardown runs.
     */
    override fun onDestroy() {
        enterAmountDialog?.dismiss()
        addCategoryDialog?.dismiss()
        super.onDestroy()
    }
}
