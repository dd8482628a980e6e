/*
 * Loads a month's bills, keeps those matching a category, groups them by calendar day and
 * publishes one flat list through LiveData, with a date header row before each day's bill rows.
 * getBillInMonth starts a coroutine that collects the repository flow with BillMonthCollector.
 * Each emission rebuilds the whole list from scratch and posts it. chooseBackground picks each
 * bill row's drawable from its position within its day.
 */
package com.xm.bk.chart.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.bk.chart.R
import com.xm.bk.chart.ui.adapter.BillDetailAdapter
import com.xm.bk.model.db.bean.BillDetailBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.BillListItem
import unnamed.BillRepository
import unnamed.formatToWeekDate
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

class BillDetailViewModel : ViewModel() {
    /**
     * Written only from emit through postValue, so a list can be delivered whatever thread the
     * flow emits on.
     */
    private val mutableBills: MutableLiveData<List<BillListItem>> = MutableLiveData()
    val bills: LiveData<List<BillListItem>> = mutableBills

    fun getBillInMonth(
        monthTime: Long,
        categoryId: Long,
        categoryType: Int,
        showChildBill: Boolean
    ) {
        viewModelScope.launch {
            val billsFlow = BillRepository.queryBillsInMonth(monthTime, categoryType)
            billsFlow.collect(BillMonthCollector(categoryId, showChildBill, categoryType))
        }
    }

    inner class BillMonthCollector(
        private val categoryId: Long,
        private val showChildBill: Boolean,
        private val categoryType: Int
    ) : FlowCollector<List<BillDetailBean>> {
        /**
         * Filtering, grouping and row building all happen here, so a fresh emission fully replaces
         * the previously posted list.
         */
        override suspend fun emit(bills: List<BillDetailBean>) {
            val dataMap = LinkedHashMap<Long, MutableList<BillDetailBean>>()
            val data = mutableListOf<BillDetailBean>()
            // With -1 as the id, only bills whose own and parent category names are both null are
            // kept. Otherwise a bill matches on its own categoryId, and with showChildBill it also
            // matches when its parent is that category.
            if (categoryId == -1L) {
                // Bills without any category
                bills.forEach {
                    if (it.categoryName == null && it.categoryParentName == null) {
                        data.add(it)
                    }
                }
            } else {
                bills.forEach {
                    val chooseBill = if (showChildBill) {
                        it.categoryId == categoryId || it.categoryParentId == categoryId
                    } else {
                        it.categoryId == categoryId
                    }
                    if (chooseBill) {
                        data.add(it)
                    }
                }
            }

            data.forEach {
                // The key is local midnight of billDate, so bills at 09:15 and 21:40 on the same
                // day share one group.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = it.billDate
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val timeInMills = calendar.timeInMillis
                // LinkedHashMap keeps days in the order they first appear in the flow's list, so
                // day order follows the repository's order.
                if (dataMap.containsKey(timeInMills)) {
                    val list = dataMap[timeInMills] ?: mutableListOf()
                    list.add(it)
                } else {
                    dataMap[timeInMills] = mutableListOf(it)
                }
            }

            val result = mutableListOf<BillListItem>()

            dataMap.keys.toList().forEach { dateKey ->
                // 对于每一天的账单进行收集
                val dayBills = dataMap[dateKey]!!
                // Adds every amount of the day whatever its sign, for example 12.50 and 7.50 give
                // 20.00, and the total is shown on the header row.
                var incomeTotal = BigDecimal(0.0)
                val billsItems = mutableListOf<BillListItem>()
                dayBills.forEachIndexed { index, billDetailBean ->
                    incomeTotal = incomeTotal.add(billDetailBean.amount)
                    billsItems.add(
                        BillListItem(
                            type = BillDetailAdapter.VIEW_TYPE_BILL,
                            income = BigDecimal(0.0),
                            categoryType = null,
                            date = null,
                            billItem = billDetailBean,
                            backgroundRes = chooseBackground(index, dayBills.size)
                        )
                    )
                }
                val formatToDay = Date(dateKey).formatToWeekDate()
                // The header row goes in before that day's bill rows and has a backgroundRes of
                // -1.
                result.add(
                    BillListItem(
                        type = BillDetailAdapter.VIEW_TYPE_DATE,
                        income = incomeTotal,
                        categoryType = categoryType,
                        date = formatToDay,
                        billItem = null,
                        backgroundRes = -1
                    )
                )

                result.addAll(billsItems)
            }
            mutableBills.postValue(result)
        }
    }

    private fun chooseBackground(
        index: Int,
        size: Int
    ): Int {
        // A day with one bill gets the first drawable. Otherwise, for 3 bills, index 0 gets the
        // second, index 1 the fourth and index 2 the third.
        return if (index == 0 && size == 1) {
            R.drawable.chart_corn12_ffffff
        } else if (index == 0) {
            R.drawable.chart_corn12_tl_tr_ffffff
        } else if (index == size - 1) {
            R.drawable.chart_corn12_bl_br_ffffff
        } else {
            R.drawable.chart_rect_ffffff
        }
    }
}
