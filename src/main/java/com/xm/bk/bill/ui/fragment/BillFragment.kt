/*
 * Shows one month of bills on three swipeable pages (all, expense, income) with expense, income
 * and balance totals and a budget progress bar for the picked date. Data flows one way: the
 * fragment observes BillViewModel LiveData, pushes each list into the page fragment at a fixed
 * index, writes totals to text views, and feeds the expense total and budget into updateProgress.
 * The list observers index pages 0 to 2, so the three pages must exist before any list value
 * arrives. Picking a date or receiving certain LiveDataBus int events reruns refreshData.
 * LiveDataBus string events show or hide the login tip.
 */
package com.xm.bk.bill.ui.fragment

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.tools.base.ui.widgets.TimePickerHelper
import com.tools.base.utils.ext.setAllOnClickListener
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentBillBinding
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.AssetTypeLabels
import unnamed.DialogLauncher
import unnamed.formatDate
import com.xm.bk.model.db.bean.BillDetailBean
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Registers this fragment under an ARouter path so other modules can create it by that string.
 */
@Route(path = "/bill/billFragment")
class BillFragment : AbstractFragment<FragmentBillBinding>() {
    private val viewModel by viewModels<BillViewModel>()
    /**
     * Budget amount for the picked date, written by onBudgetChanged and read by updateProgress.
     */
    private var budgetTotal = StringCipher.decrypt("").toBigDecimal()
    /**
     * Latest expense total, written by onExpenseChanged and compared against budgetTotal in
     * updateProgress.
     */
    private var payTotal = StringCipher.decrypt("").toBigDecimal()
    /**
     * Date that drives every query and the date label. It starts at the current time and is
     * replaced only by the time picker.
     */
    private var datePickDate = Date()

    /**
     * Page order is fixed: 0 is all bills, 1 is expense, 2 is income. The bind methods and the tab
     * titles rely on this order.
     */
    var fragments = arrayListOf<BillInnerFragment>()

    /**
     * Every observer is bound to this fragment's lifecycle, so callbacks stop when it is
     * destroyed.
     */
    override fun initData() {
        //监听支出、收入、结余、预算显示
        viewModel.expenseTotal.observe(this, ::onExpenseChanged)
        viewModel.incomeTotal.observe(this, ::onIncomeChanged)
        viewModel.balanceTotal.observe(this, ::onBalanceChanged)
        viewModel.billList.observe(this, ::bindAllBills)
        viewModel.expenseList.observe(this, ::bindExpenseBills)
        viewModel.incomeList.observe(this, ::bindIncomeBills)
        viewModel.budget.observe(this, ::onBudgetChanged)
        viewModel.bookName.observe(this, ::onBookNameChanged)

        // onRefreshRequested repeats this book query along with refreshData, while onReloadEvent
        // only refreshes bills and budget.
        viewModel.queryBooks()

        LiveDataBus.observeInt(StringCipher.decrypt(""), this, ::onRefreshRequested)

        LiveDataBus.observeInt(StringCipher.decrypt(""), this, ::onReloadEvent)

        LiveDataBus.observeString(StringCipher.decrypt(""), this
        ) { onPanelHidden(it) }

        LiveDataBus.observeString(StringCipher.decrypt(""), this, ::onPanelShown)
        // Runs the first query for the current month. Login tip visibility is set once here, and
        // after that only the bus string events change it.
        refreshData()
        updateLoginTipVisibility()
    }

    override fun initView() {
        binding.ivWallet.setOnClickListener { openHomeOnClick(it) }

        binding.tvDate.text = datePickDate.formatDate(StringCipher.decrypt(""))
        // The date text and the triangle icon share one listener, so both open the same picker.
        binding.ivTriangle.setOnClickListener(dateClickListener)

        binding.tvDate.setOnClickListener(dateClickListener)

        //初始化Fragment List
        AssetTypeLabels.Type.kind.let {
            // Adding in this order sets the page indices that bindAllBills, bindExpenseBills and
            // bindIncomeBills assume.
            fragments.add(BillInnerFragment.newInstance(it.defaultType()))
            fragments.add(BillInnerFragment.newInstance(it.expenseType()))
            fragments.add(BillInnerFragment.newInstance(it.incomeType()))
        }

        setupPager()
        setupTabIndicator()
        // Uses replace rather than add, so a repeated call swaps the template fragment instead of
        // stacking a second one.
        childFragmentManager.beginTransaction().replace(R.id.fl_bill_template, BillTemplateFragment.newInstance()).commit()

        binding.ivDailyBill.setOnClickListener { openRouteOnClick(it) }
        binding.tvBookName.setOnClickListener { openAltRouteOnClick(it) }
        binding.tvBudgetGroup.setAllOnClickListener { postBusEventOnClick(it) }
        binding.llUnloginTip.setOnClickListener { onLoginTipClick(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBillBinding {
        return FragmentBillBinding.inflate(inflater)
    }

    private fun setupPager() {
        // The adapter returns the held instances rather than creating new ones, so setBills calls
        // reach the pages on screen. The offscreen limit below keeps all pages loaded.
        binding.vpBillPage.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

        }
        //设置需要预加载的页面数量
        binding.vpBillPage.offscreenPageLimit = fragments.size
    }

    private fun setupTabIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Three titles, matching the three pages. getCount returns this size, so the two lists
            // must keep the same length.
            private val titles = arrayListOf<String>(
                StringCipher.decrypt(""),
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setText(titles[index])
                simplePagerTitleView.normalColor = requireContext().resources.getColor(R.color.second)
                simplePagerTitleView.selectedColor = requireContext().resources.getColor(R.color.first)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val padding = UIUtil.dip2px(context, 9.0)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                // Tapping a title selects the page. ViewPagerHelper.bind below moves the indicator
                // on swipes, keeping the tabs and pages in step both ways.
                simplePagerTitleView.setOnClickListener {
                    binding.vpBillPage.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = CustomLinePagerIndicator(context)
                linePagerIndicator.setLineWidth(UIUtil.dip2px(requireContext(), 28.0))
                linePagerIndicator.setYOffset(UIUtil.dip2px(requireContext(), 0.0))
                return linePagerIndicator
            }

        }
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.vpBillPage)
    }

    private fun refreshData() {
        viewModel.queryBillListByMonth(datetime = datePickDate.time)
        viewModel.queryBudget(datePickDate.formatDate(StringCipher.decrypt("")))
    }

    private fun bindAllBills(data: List<BillDetailBean>) {
        // Assumes initView has already filled fragments. An earlier call would throw
        // IndexOutOfBoundsException.
        fragments[0].setBills(data)
    }

    private fun bindExpenseBills(data: List<BillDetailBean>) {
        fragments[1].setBills(data)
    }

    private fun bindIncomeBills(data: List<BillDetailBean>) {
        fragments[2].setBills(data)
    }

    private fun onExpenseChanged(data: BigDecimal) {
        // Builds a new DecimalFormat on each update. Storing payTotal before updateProgress means
        // the bar always uses the newest expense.
        binding.tvPayNum.setAmountText(DecimalFormat(StringCipher.decrypt("")).format(data))
        payTotal = data
        updateProgress()
    }

    private val dateClickListener = View.OnClickListener { onDateClick(it) }

    private fun onIncomeChanged(data: BigDecimal) {
        binding.tvIncomeNum.setAmountText(DecimalFormat(StringCipher.decrypt("")).format(data))
    }

    private fun onBalanceChanged(data: BigDecimal) {
        binding.tvSurplusNum.setAmountText(DecimalFormat(StringCipher.decrypt("")).format(data))
    }

    private fun onBudgetChanged(data: BudgetEntity?) {
        // A null budget counts as zero, so updateProgress takes its reset branch unless the
        // threshold allows zero.
        budgetTotal = data?.budgetAmount ?: BigDecimal.ZERO
        updateProgress()
    }

    private fun onBookNameChanged(data: String) {
        binding.tvBookName.text = data
    }

    private fun updateLoginTipVisibility() {
        // An empty or null open id shows the login tip. Any non-empty id hides it.
        if (TextUtils.isEmpty(DefaultDataSeeder.getOpenId())) {
            binding.llUnloginTip.show()
        } else {
            binding.llUnloginTip.hide()
        }
    }

    /**
     * Remaining budget is budgetTotal minus payTotal, clamped by the second check. Its share of
     * the budget is divided to two decimals with HALF_UP. For example, 750 left of 1000 gives
     * 0.75, which sets the bar to 0.75 and the label to 75. One left of 3 gives 0.33 and a label
     * of 33. Any budget that fails the first check resets the amount, the bar and the label.
     */
    private fun updateProgress() {
        if (budgetTotal > StringCipher.decrypt("").toBigDecimal()) {
            var surplusBudget = budgetTotal.subtract(payTotal)
            surplusBudget = if (surplusBudget > StringCipher.decrypt("").toBigDecimal()) {
                binding.tvSurplusBudgetNum.setAmountText(surplusBudget.toString())
                surplusBudget
            } else {
                binding.tvSurplusBudgetNum.setAmountText(StringCipher.decrypt(""))
                StringCipher.decrypt("").toBigDecimal()
            }
            // The scale of 2 limits the label to whole percents, because multiply by 100 and toInt
            // then drop nothing.
            val percentage = surplusBudget.divide(budgetTotal, 2, RoundingMode.HALF_UP)
            binding.progress.setProgress(percentage.toFloat())
            if (percentage > StringCipher.decrypt("").toBigDecimal()) {
                binding.tvProgressNum.text =
                    (percentage.multiply(100.toBigDecimal()).toInt().toString() + "")
            } else {
                binding.tvProgressNum.text = StringCipher.decrypt("")
            }
        } else {
            binding.tvSurplusBudgetNum.setAmountText(StringCipher.decrypt(""))
            binding.progress.setProgress(0f)
            binding.tvProgressNum.text = StringCipher.decrypt("")
        }
    }

    /**
     * Reloads book data as well as bills and budget. The reload event handler refreshes only bills
     * and budget.
     */
    private fun onRefreshRequested(data: Int?) {
        viewModel.queryBooks()
        refreshData()
    }

    private fun onReloadEvent(data: Int?) {
        refreshData()
    }

    /**
     * The payload is ignored. Only the arrival of the event matters.
     */
    private fun onPanelHidden(data: String?) {
        binding.llUnloginTip.hide()
    }

    private fun onPanelShown(data: String?) {
        binding.llUnloginTip.show()
    }

    private fun onDateClick(v: View) {
        // The picker callback replaces the date, redraws the label with the same pattern used in
        // initView, and queries that month's bills and budget.
        TimePickerHelper.showTimePicker(requireActivity(), true) { date ->
            datePickDate = date
            binding.tvDate.text = datePickDate.formatDate(StringCipher.decrypt(""))
            refreshData()
        }
    }

    private fun openHomeOnClick(view: View) {
        ARouter.getInstance().build(StringCipher.decrypt("")).navigation()
    }

    private fun openRouteOnClick(view: View) {
        ARouter.getInstance().build(StringCipher.decrypt("")).navigation()
    }

    private fun openAltRouteOnClick(view: View) {
        ARouter.getInstance().build(StringCipher.decrypt("")).navigation()
    }

    /**
     * Posts an empty string payload, so listeners on this key react only to the event itself.
     */
    private fun postBusEventOnClick(view: View) {
        LiveDataBus.post(StringCipher.decrypt(""), "")
    }

    private fun onLoginTipClick(view: View) {
        // Showing the dialog through childFragmentManager ties it to this fragment's lifecycle.
        DialogLauncher.showDialog(childFragmentManager)
    }

    /**
     * Nothing is released here. Observers end with the lifecycle they were bound to.
     */
    override fun releaseResources() {}


}
