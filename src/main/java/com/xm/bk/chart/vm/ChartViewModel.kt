/*
 * Builds the monthly statistics for the chart screen. For a chosen month and bill type, it
 * collects bills from BillRepository and turns them into a total, a daily average, a per-day line
 * chart, a pie chart and a sorted per-category list, each exposed as read-only LiveData.
 * loadBillsInMonth cancels any running load and starts a new collection. Its MonthBillCollector
 * aggregates each emitted list in one pass and then calls the private post methods. The setters
 * store their new value before reloading, because the type is read from LiveData when the query
 * starts and the parent-only flag is read on every emit.
 */
package com.xm.bk.chart.vm

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.quavafen.template.StringCipher
import com.tools.base.ui.widgets.TimePickerHelper
import com.xm.bk.model.db.bean.BillDetailBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Collections
import java.util.Date
import unnamed.AssetTypeLabels
import unnamed.BillRepository
import unnamed.CategoryDisplayHelper
import unnamed.ClassifyItem
import unnamed.MoneyFormatter
import unnamed.TimeRangeHelper
import unnamed.formatDate

class ChartViewModel : ViewModel() {

    /**
     * 统计类型
     */
    private val rangeType = MutableLiveData(AssetTypeLabels.BillType.labels.expendType())
    val rangeTypeData: LiveData<Int> = rangeType

    /**
     * 只看父级分类
     */
    private val parentOnly = MutableLiveData(true)
    val parentOnlyData: LiveData<Boolean> = parentOnly

    /**
     * 日均消费
     */
    private val dailyAverage = MutableLiveData<BigDecimal>()
    val dailyAverageData: LiveData<BigDecimal> = dailyAverage

    /**
     * 月份
     */
    private val selectedMonth = MutableLiveData(Date(System.currentTimeMillis()))
    val selectedMonthData: LiveData<Date> = selectedMonth

    /**
     * 月支出
     */
    private val totalExpense = MutableLiveData<BigDecimal>()
    val totalExpenseData: LiveData<BigDecimal> = totalExpense

    /**
     * 月折线图数据
     */
    private val lineChartData = MutableLiveData<LineData>()
    val lineChartLive: LiveData<LineData> = lineChartData

    /**
     * 月饼图数据
     */
    private val pieChartData = MutableLiveData<PieData>()
    val pieChartLive: LiveData<PieData> = pieChartData

    /**
     * 月收支分类统计
     */
    private val itemList = MutableLiveData<List<ClassifyItem>>()
    val itemListData: LiveData<List<ClassifyItem>> = itemList

    /**
     * 饼图数据容器
     */
    data class PieSlice(
        val colorText: String,
        val entryValue: PieEntry
    )

    /**
     * Mutates each item in place, then posts the list. Percent is amount/total rounded half-up to
     * two decimals, times 100; for example, 30 of 120 gives 0.25, so 25, and 1 of 3 gives 0.33, so
     * 33. The rounded percents need not add up to 100. With a non-empty list whose total is zero,
     * BigDecimal.divide throws ArithmeticException.
     */
    private fun postCategoryStats(total: BigDecimal, categoryStats: List<ClassifyItem>) {
        for (item in categoryStats) {
            item.percent = item.amount.divide(total, 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal(100))
                .toInt()
        }
        /**
         * Sorts largest amount first, so the list order differs from the pie chart's first-seen
         * order.
         */
        Collections.sort(categoryStats, AmountComparator(BigDecimal(0.0)))
        itemList.postValue(categoryStats)
    }

    /**
     * 设置折线图数据
     */
    private fun postLineChart(entries: List<Entry>) {
        // Entries arrive with one point per day of the month, x running from 1 to the month's
        // length, so the line always spans the whole month, with zero on days that have no bills.
        val dataSet = LineDataSet(entries, "")
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(true)
        // The four-stop top-to-bottom gradient only shows because setDrawFilled(true) paints the
        // area under the curve with this drawable.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor(StringCipher.decrypt("")), Color.parseColor(StringCipher.decrypt("")),
                Color.parseColor(StringCipher.decrypt("")), Color.parseColor(StringCipher.decrypt(""))
            )
        )
        dataSet.setFillDrawable(gradientDrawable)
        dataSet.setLineWidth(0.5f)
        // Horizontal Bezier mode smooths the line between daily points instead of drawing straight
        // segments.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        dataSet.setColor(Color.parseColor(StringCipher.decrypt("")))
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setCircleRadius(2.5f)
        // A hole of radius 2.1 inside a circle of radius 2.5 leaves a thin ring in the circle
        // color around a white centre.
        dataSet.setCircleHoleRadius(2.1f)
        dataSet.setCircleHoleColor(Color.WHITE)
        dataSet.setCircleColor(Color.parseColor(StringCipher.decrypt("")))
        dataSet.setValueFormatter(MoneyFormatter.valueFormatter())
        val data = LineData(dataSet)
        lineChartData.postValue(data)
    }

    /**
     * 设置饼状图数据
     */
    private fun postPieChart(slices: List<PieSlice>) {
        // values and colors are parallel lists: slice i is painted with colors[i]. When a slice's
        // colorText is empty, a fixed fallback color is used. Color.parseColor throws on text it
        // cannot parse.
        val values: MutableList<PieEntry?> = ArrayList()
        val colors: MutableList<Int?> = ArrayList()
        for (slice in slices) {
            values.add(slice.entryValue)
            colors.add(
                Color.parseColor(
                    if (TextUtils.isEmpty(slice.colorText)) StringCipher.decrypt("") else slice.colorText
                )
            )
        }

        //设置数据
        val pieDataSet = PieDataSet(values, "")
        // These settings lay out value lines outside each slice. Each line takes its slice's color
        // and starts near the slice's outer edge.
        pieDataSet.setSelectionShift(3f)
        pieDataSet.setValueLinePart1OffsetPercentage(95f)
        pieDataSet.setValueLinePart1Length(0.4f)
        pieDataSet.setUsingSliceColorAsValueLineColor(true)
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        pieDataSet.setValueFormatter(MoneyFormatter.valueFormatter())
        pieDataSet.setColors(colors)
        pieDataSet.setSliceSpace(0.5f)
        val pieData = PieData(pieDataSet)
        pieData.setValueTextSize(11f)
        // Value text is transparent, so the amounts are not drawn on the chart even though a
        // formatter is set.
        pieData.setValueTextColor(Color.TRANSPARENT)
        pieChartData.postValue(pieData)
    }

    /**
     * Holds the running collection so that a new request can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * 设置图表月账单
     */
    fun loadBillsInMonth(date: Date) {
        // Cancelling first stops the older collector, so a previous month or type cannot post
        // results after a newer request.
        loadJob?.cancel()
        loadJob = viewModelScope.launch{
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date

            val repository = BillRepository
            // The type is read when the query starts, falling back to the expense type if the
            // LiveData holds null.
            repository.queryBillsByMonth(
                calendar.timeInMillis,
                rangeTypeData.value ?: AssetTypeLabels.BillType.labels.expendType()
            ).collect(MonthBillCollector(calendar, this@ChartViewModel, date))
        }
    }

    /**
     * 设置月账单集合，以及计算总支出、日均消费、折线图、饼图数据
     */
    private class MonthBillCollector(private val calendar: Calendar, private val viewModel: ChartViewModel, private val date: Date) : FlowCollector<List<BillDetailBean>> {
        /**
         * Recomputes every output from scratch on each emitted list, so nothing carries over
         * between emissions.
         */
        override suspend fun emit(values: List<BillDetailBean>) {
            var totalExpense = BigDecimal(0.0)

            // 当月每天一个折线图的点
            val maxDayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val xValuesNew: MutableList<Entry> = ArrayList()
            // Builds entries with x from 1 to maxDayCount, stored at index x-1. In a 30-day month,
            // a bill on day 15 adds to index 14.
            if (maxDayCount > 0) {
                var i = 0
                while (i < maxDayCount) {
                    i++
                    val entry = Entry()
                    entry.x = i.toFloat()
                    entry.data = date.formatDate(StringCipher.decrypt(""))
                    xValuesNew.add(entry)
                }
            }

            // 用于计算饼图数据的临时容器
            val pieSliceMap: MutableMap<Long, PieSlice> = LinkedHashMap()

            // 用于计算分类统计的临时容器
            val categoryStatsMap : MutableMap<Long, ClassifyItem> = LinkedHashMap()

            // 遍历账单，计算总支出、折线图、饼图、分类统计
            val calendar = Calendar.getInstance()
            // Inside the loop, calendar is the local instance declared just above, which shadows
            // the field. It is reset from each bill's date, while the field still holds the
            // selected month.
            for (bill in values) {
                totalExpense = totalExpense.add(bill.amount)

                // 折线图数据
                calendar.setTimeInMillis(bill.billDate)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // Indexing by day-1 requires every bill's day to fall within the list built above.
                val xValueNew = xValuesNew[day - 1]
                // The chart works in Float, while the running total stays in BigDecimal.
                xValueNew.y = xValueNew.y + bill.amount.toFloat()

                // 分类统计数据：只看父级分类时，子级账单归入其父级分类
                val showParent =
                    viewModel.parentOnlyData.value != false && !bill.levelFirst
                // Parent grouping applies when the flag is true or null and the bill is not first
                // level. A null parent id maps to key -1, so all such bills share one group.
                val categoryId = if (showParent) bill.categoryParentId ?: -1L else bill.categoryId
                val name =
                    if (showParent) CategoryDisplayHelper.getBillParentName(bill) else CategoryDisplayHelper.getBillCategoryName(bill)
                val icon =
                    if (showParent) CategoryDisplayHelper.getBillParentIcon(bill) else CategoryDisplayHelper.getBillIcon(bill)
                val iconBg =
                    if (showParent) CategoryDisplayHelper.getBillParentIconBg(bill) else CategoryDisplayHelper.getBillIconBg(bill)
                // Both maps use the same key. The first bill seen for a key supplies the name,
                // icon and background; later bills only add their amount and bump the count.
                if (categoryStatsMap.containsKey(categoryId)) {

                    val existing = categoryStatsMap[categoryId]!!
                    existing.amount = existing.amount.add(bill.amount)
                    existing.count += 1
                } else {
                    val item = ClassifyItem(name, icon, iconBg, 0, bill.amount, 1, categoryId)
                    categoryStatsMap[categoryId] = item
                }

                // 饼图数据
                if (pieSliceMap.containsKey(categoryId)) {
                    // PieEntry.y is accumulated in place, so the slice stored in the map needs no
                    // replacement.
                    var existing = pieSliceMap[categoryId]!!
                    var pieEntry = existing.entryValue
                    pieEntry.y = pieEntry.y + bill.amount.toFloat()
                } else {
                    // The slice color is the first bill's icon background for this key.
                    val pieEntry = PieEntry(bill.amount.toFloat(), name)
                    pieSliceMap[categoryId] = PieSlice(iconBg, pieEntry)
                }
            }
            viewModel.totalExpense.postValue(totalExpense)

            // 计算日均消费
            val dailyAverageNumber: BigDecimal
            // When the selected date and the current time format identically under the same
            // pattern, the current-month branch divides by today's day of the month, not by the
            // month's length.
            if (date.formatDate(StringCipher.decrypt(""))
                == Calendar.getInstance().time.formatDate(StringCipher.decrypt(""))
            ) {
                // 是本月
                dailyAverageNumber = totalExpense.divide(
                    BigDecimal(TimeRangeHelper.currentDayOfMonth()),
                    2, RoundingMode.HALF_UP
                )
            } else {
                // In a past month, the divisor is the month's full length; for example, 300 over
                // 31 days gives 9.68.
                dailyAverageNumber = totalExpense.divide(
                    BigDecimal(maxDayCount),
                    2, RoundingMode.HALF_UP
                )
            }
            viewModel.dailyAverage.postValue(dailyAverageNumber)

            // 折线图数据
            viewModel.postLineChart(xValuesNew)

            // 饼图数据
            viewModel.postPieChart(pieSliceMap.values.toList())

            // 分类统计
            viewModel.postCategoryStats(totalExpense, categoryStatsMap.values.toList())
        }
    }

    /**
     * 设置统计类型
     */
    fun setRangeType(rangeType: Int) {
        // setValue updates synchronously, so the reload below already queries with the new type.
        this.rangeType.setValue(rangeType)
        loadBillsInMonth(selectedMonth.value ?: Date(System.currentTimeMillis()))
    }

    /**
     * 是否只看父级分类
     */
    fun setParentOnly(parentOnly: Boolean) {
        // The new flag is read by the collector's emit, so this reload regroups the categories.
        this.parentOnly.setValue(parentOnly)
        loadBillsInMonth(selectedMonth.value ?: Date(System.currentTimeMillis()))
    }

    /**
     * 显示月份选择器
     */
    fun showMonthPicker(activity: Activity) {
        // Storing the picked date lets later type or parent-only changes reload the same month.
        TimePickerHelper.showTimePicker(activity, true) { date: Date ->
            selectedMonth.value = date
            loadBillsInMonth(date)
        }
    }

    /**
     * 按金额从大到小排序
     */
    internal class AmountComparator(private val zero: BigDecimal) : Comparator<ClassifyItem?> {
        /**
         * Sorts in descending order, treating a null item or amount as zero. With first at 50 and
         * second at 80, 80−50 is positive, so the method returns 1 and first sorts after second.
         */
        override fun compare(first: ClassifyItem?, second: ClassifyItem?): Int {
            val result = second?.amount ?: zero
            val amount = result.subtract(first?.amount ?: zero)
            if (amount.compareTo(zero) > 0) {
                return 1
            } else if (amount.compareTo(zero) < 0) {
                return -1
            }
            return 0
        }
    }

    companion object {
        /**
         * Built once when the companion object initialises. An unparsable color string would make
         * Color.parseColor throw during that initialisation.
         */
        val colorMap: Map<String, Int> = mapOf(
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt("")),
            StringCipher.decrypt("") to Color.parseColor(StringCipher.decrypt(""))
        )
    }
}
