/*
 * Shows one month of bills as a line chart, a pie chart and a per-category list, and lets the user
 * switch between expense and income. initView sets up both charts, the list adapter and the click
 * handlers. Those handlers pass the user's choices (month, bill type, parent-only grouping) to
 * ChartViewModel. initData then subscribes to the view model's LiveData and starts the first load
 * for selectedDate. Observers copy the latest total, month and grouping flag into fields, so the
 * pie center text and the detail-screen launch use current values.
 */
package com.xm.bk.chart.ui.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.format
import com.tools.base.utils.ext.dp
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.isVisible
import com.tools.base.utils.ext.show
import com.xm.bk.chart.databinding.FragmentChartBinding
import com.xm.bk.chart.ui.activity.ClassifyBillDetailActivity
import com.xm.bk.chart.ui.adapter.ClassifyBillAdapter
import com.xm.bk.chart.ui.view.CustomMarkerView
import com.xm.bk.chart.vm.ChartViewModel
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import unnamed.AssetTypeLabels
import unnamed.CustomLineRenderer
import unnamed.CustomPieRenderer
import unnamed.FlagChecker
import unnamed.formatDate
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

/**
 * 图表主页（月度统计）
 */
@Route(path = "/chart/chartFragment")
class ChartFragment : AbstractFragment<FragmentChartBinding>() {

    /**
     * Inflates without a parent, so the binding's root is not attached here.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentChartBinding =
        FragmentChartBinding.inflate(inflater)

    /**
     * Scoped to this fragment through viewModels(), so every observer below reads the same
     * ChartViewModel instance.
     */
    private val viewModel: ChartViewModel by viewModels()

    /**
     * Latest value from totalExpenseData. It starts at zero until the first emission and is shown
     * in the pie center whenever no slice is selected.
     */
    private var amount: BigDecimal = BigDecimal(0)
    /**
     * The month whose bills are shown. The selectedMonthData observer replaces it, and it is
     * passed to loadBillsInMonth and to the detail screen.
     */
    private var selectedDate: Date = Date(System.currentTimeMillis())
    /**
     * Grouping flag sent to the view model. The toggle flips it, and a bus event forces it back to
     * true when FlagChecker is disabled.
     */
    private var parentOnly: Boolean = true

    private lateinit var classifyAdapter: ClassifyBillAdapter

    override fun initView() {
        if (!FlagChecker.isEnabled()) {
            binding.tvClassifyChange.hide()
        }

        // 折线图
        setupLineChart()
        // 饼图
        setupPieChart()

        // 分类账单列表
        classifyAdapter = ClassifyBillAdapter().apply {
            // Reads selectedDate, the range type and parentOnly when the click happens, not when
            // the listener is created. The range type is sent as -1 if rangeTypeData has not
            // emitted yet.
            setItemClickListener { item ->
                ClassifyBillDetailActivity.start(
                    requireContext(),
                    item.name,
                    item.classifyId,
                    selectedDate.time,
                    (viewModel.rangeTypeData.value ?: -1),
                    this@ChartFragment.parentOnly
                )
            }
        }

        binding.rlvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rlvContent.adapter = classifyAdapter

        // 交互
        binding.tvSelectedDate.setOnClickListener {
            // The date label and the triangle icon both open the same month picker.
            viewModel.showMonthPicker(requireActivity())
        }
        binding.ivTriangle.setOnClickListener {
            viewModel.showMonthPicker(requireActivity())
        }
        binding.tvExpend.setOnClickListener {
            // 已选中实支 -> 不做处理；否则切换到实支
            if (!binding.ivUnderlineExpend.isVisible()) {
                viewModel.setRangeType(AssetTypeLabels.BillType.labels.expendType())
            }
        }
        binding.tvIncome.setOnClickListener {
            // 已选中实收 -> 不做处理；否则切换到实收
            if (!binding.ivUnderlineIncome.isVisible()) {
                viewModel.setRangeType(AssetTypeLabels.BillType.labels.incomeType())
            }
        }
        // The new texts are picked from the old flag value, so each branch shows the state being
        // switched to. The flag is flipped afterwards and then sent to the view model.
        binding.tvClassifyChange.setOnClickListener {
            if (parentOnly) {
                binding.tvStatisticTitle.text = StringCipher.decrypt("")
                binding.tvClassifyChange.text = StringCipher.decrypt("")
            } else {
                binding.tvStatisticTitle.text = StringCipher.decrypt("")
                binding.tvClassifyChange.text = StringCipher.decrypt("")
            }
            parentOnly = !parentOnly
            viewModel.setParentOnly(parentOnly)
        }
    }

    private fun setupLineChart() {
        // 使用 binding 中的 LineChart
        val lineChart = binding.lineChart
        // Replaces the default renderer before the remaining settings are applied.
        lineChart.renderer = CustomLineRenderer(lineChart, lineChart.animator, lineChart.viewPortHandler)
        lineChart.setScaleEnabled(false)
        lineChart.axisRight.setEnabled(false)
        lineChart.legend.setEnabled(false)
        lineChart.description.setEnabled(false)
        // 自定义 marker view
        val markerView = CustomMarkerView(
            requireContext(),
            com.xm.bk.chart.R.layout.chart_layout_custom_marker_view
        ).apply {
            this.setChartView(lineChart)
        }
        lineChart.marker = markerView

        // The large top offset leaves room above the plot for the marker view.
        lineChart.extraTopOffset = 64f
        lineChart.extraLeftOffset = 12f
        lineChart.extraRightOffset = 30f

        // 左轴
        val left = lineChart.axisLeft
        // The axis starts at zero, and the forced label count of 4 gives evenly spaced grid lines
        // from zero up to the maximum.
        left.setAxisMinimum(0f)

        left.setLabelCount(4, true)

        left.setTextSize(11f)
        left.setTextColor(Color.parseColor(StringCipher.decrypt("")))
        left.setDrawAxisLine(false)
        left.setGridColor(Color.parseColor(StringCipher.decrypt("")))
        left.setGridLineWidth(1f)

        // X 轴
        val xAxis = lineChart.xAxis

        // X values below 1 fall outside the axis. The second argument forces exactly 7 evenly
        // spaced labels, whatever the data range.
        xAxis.setAxisMinimum(1f)
        xAxis.setLabelCount(7, true)
        xAxis.setDrawGridLines(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextSize(11f)
        xAxis.setTextColor(Color.parseColor(StringCipher.decrypt("")))
        xAxis.setDrawAxisLine(true)
        xAxis.setAxisLineColor(Color.parseColor(StringCipher.decrypt("")))
    }

    private fun setupPieChart() {
        // 使用 binding 中的 PieChart
        val pieChart = binding.pieChart
        // Custom renderer for the pie, set before the style options below.
        pieChart.renderer = CustomPieRenderer(pieChart, pieChart.animator, pieChart.viewPortHandler)
        pieChart.legend.setEnabled(false)
        pieChart.description.setEnabled(false)

        pieChart.setEntryLabelColor(Color.parseColor(StringCipher.decrypt("")))
        pieChart.setEntryLabelTextSize(11f)

        pieChart.setHoleColor(Color.WHITE)
        pieChart.setTransparentCircleColor(Color.BLACK)
        // Alpha is on a 0–255 scale, so 14 makes the ring around the hole nearly transparent.
        pieChart.setTransparentCircleAlpha(14)

        pieChart.extraTopOffset = 11f
        pieChart.extraBottomOffset = 11f

        // 初始中心文本
        setPieCenterText(StringCipher.decrypt("") + getSelectedTypeLabel(), decimalFormat.format(amount))
        // The center text was filled just above from the initial zero amount; the totalExpenseData
        // observer updates it later.
        pieChart.setDrawCenterText(true)

        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Only PieEntry values change the center text. It then shows the slice label and its y
            // value.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e is PieEntry) {
                    setPieCenterText(e.label, format(e.y))
                }
            }

            // Deselecting a slice brings back the type label and the stored total.
            override fun onNothingSelected() {
                setPieCenterText(StringCipher.decrypt("") + getSelectedTypeLabel(), decimalFormat.format(amount))
            }
        })
    }

    private fun setPieCenterText(title: String, value: String) {
        binding.pieChart.centerText = buildCenterSpan(title, value)
    }

    /**
     * Clears the old lines first, so each daily-average emission leaves exactly one dashed line.
     * The empty label means no line text is drawn.
     */
    private fun setLimitLine(value: Float) {
        binding.lineChart.axisLeft.removeAllLimitLines()
        val ll = LimitLine(value, "")
        ll.setLineWidth(0.5f)
        ll.enableDashedLine(10f, 10f, 0f)
        ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP)
        ll.setTextSize(11f)
        ll.setLineColor(Color.parseColor(StringCipher.decrypt("")))
        binding.lineChart.axisLeft.addLimitLine(ll)
    }

    /**
     * Example: left "Total" (5 chars) and value "12.00" give "Total\n12.00". Characters 0–5 get
     * 11dp in the title color, and 5–11 (the newline plus the value) get 12dp in black.
     */
    private fun buildCenterSpan(left: String, value: String): SpannableString {
        val text = left + "\n" + value
        val sp = SpannableString(text)
        val leftLen = left.length
        sp.setSpan(AbsoluteSizeSpan(11.dp), 0, leftLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(Color.parseColor(StringCipher.decrypt(""))), 0, leftLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(AbsoluteSizeSpan(12.dp), leftLen, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(Color.BLACK), leftLen, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    // 当前统计类型对应的文字，未选择时按实支处理
    private fun getSelectedTypeLabel(): String =
        AssetTypeLabels.BillType.labelOf(viewModel.rangeTypeData.value ?: AssetTypeLabels.BillType.labels.expendType())

    /**
     * Registers chart observers and two LiveDataBus subscriptions, which are tied to this fragment
     * rather than to viewLifecycleOwner.
     */
    private fun observeViewModel() {
        // 观察折线图数据
        viewModel.lineChartLive.observe(viewLifecycleOwner) { lineData ->
            binding.lineChart.data = lineData
            // invalidate() is needed so the chart redraws after its data is replaced.
            binding.lineChart.invalidate()
        }
        // 观察饼图数据
        viewModel.pieChartLive.observe(viewLifecycleOwner) { pieData ->
            binding.pieChart.data = pieData
            binding.pieChart.invalidate()
        }
        // 收到事件后重新加载当前月份数据
        LiveDataBus.observe(StringCipher.decrypt(""), this) { _ ->
            viewModel.loadBillsInMonth(selectedDate)
        }
        // 决定切换按钮显示
        LiveDataBus.observe(StringCipher.decrypt(""), this) { _ ->
            if (FlagChecker.isEnabled()) {
                // When FlagChecker is enabled, the toggle is shown and the current parentOnly is
                // kept.
                binding.tvClassifyChange.show()
            } else {
                // When disabled, grouping is reset to parent-only so it matches the hidden toggle
                // and the reset title.
                parentOnly = true
                binding.tvClassifyChange.hide()
                binding.tvStatisticTitle.text = StringCipher.decrypt("")
            }

            // Called in both branches, so the view model's flag always matches the field after
            // this event.
            viewModel.setParentOnly(parentOnly)
        }
    }

    override fun initData() {
        // 观察 VM LiveData
        observeViewModel()

        // Stores the total before refreshing the pie center, so later deselections show the same
        // value.
        viewModel.totalExpenseData.observe(viewLifecycleOwner) { total ->
            amount = total
            // 更新饼图中心文本为当前类型
            setPieCenterText(StringCipher.decrypt("") + getSelectedTypeLabel(), decimalFormat.format(amount))

            binding.tvTotal.setAmountText(decimalFormat.format(amount))
        }
        viewModel.dailyAverageData.observe(viewLifecycleOwner) { perDay ->
            binding.tvAverageOfDay.setAmountText(decimalFormat.format(perDay))
            // Dividing by 1 with scale 2 and HALF_UP rounds to two decimals before converting to
            // float, for example 3.456 becomes 3.46.
            setLimitLine(perDay.divide(BigDecimal(1), 2, RoundingMode.HALF_UP).toFloat())
            binding.tvLabelAverageOfDay.text = StringCipher.decrypt("") + getSelectedTypeLabel() + ":" + decimalFormat.format(perDay)
        }
        // 观察当前切换类型 => 更新统计标签文本
        viewModel.rangeTypeData.observe(viewLifecycleOwner) { type ->
            // 动态更新标题文本
            binding.tvTotalTitle.text = StringCipher.decrypt("") + getSelectedTypeLabel()
            // Both titles use getSelectedTypeLabel, which falls back to the expense label when
            // rangeTypeData is null.
            binding.tvAverageOfDayTitle.text = StringCipher.decrypt("") + getSelectedTypeLabel()

            // Types other than expense and income leave both underlines as they are.
            when (type) {
                AssetTypeLabels.BillType.labels.expendType() -> {
                    binding.ivUnderlineExpend.show()
                    binding.ivUnderlineIncome.hide()
                }

                AssetTypeLabels.BillType.labels.incomeType() -> {
                    binding.ivUnderlineExpend.hide()
                    binding.ivUnderlineIncome.show()
                }
            }
        }
        // 观察月份选择
        viewModel.selectedMonthData.observe(viewLifecycleOwner) { date ->
            selectedDate = date
            // selectedDate is updated before the label, so later reloads and clicks use the new
            // month.
            binding.tvSelectedDate.text = date.formatDate(StringCipher.decrypt(""))
        }
        // 观察分类统计列表
        viewModel.itemListData.observe(viewLifecycleOwner) { list ->
            classifyAdapter.updateItems(list)
        }
        // 首次加载该月数据
        viewModel.loadBillsInMonth(selectedDate)
    }


    /**
     * The adapter and charts are held through the binding, so nothing is released here.
     */
    override fun releaseResources() {
        // no-op
    }
}
