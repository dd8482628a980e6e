/*
 * Checks how BillDetailViewModel turns one month's bills into a category's detail rows. Each day
 * gets a header row (type 1) whose income holds the day's total, followed by its bill rows (type
 * 2), which get corner backgrounds by their place in the day. rows() pushes the fixed bills
 * through the view model's BillMonthCollector for category 5, idles the main looper and reads back
 * the posted rows.
 */
package com.xm.bk.chart

import com.xm.bk.chart.vm.BillDetailViewModel
import com.xm.bk.model.db.bean.BillDetailBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AssetTypeLabels
import java.math.BigDecimal
import java.util.Calendar

/** A category's bills of the month grouped by day (ClassifyBillDetailActivity's list). */
@RunWith(RobolectricTestRunner::class)
class BillDetailViewModelTest {
    private val expense = AssetTypeLabels.BillType.labels.expendType()

    /**
     * Local-time milliseconds for day d at a whole hour of one fixed month; grouping depends only
     * on the day.
     */
    private fun day(d: Int, hour: Int) = Calendar.getInstance().apply { set(2023, Calendar.MARCH, d, hour, 0, 0) }.timeInMillis

    private fun bill(id: Int, categoryId: Long, parentId: Long?, amount: String, date: Long) = BillDetailBean(
        id = id, userId = 1, booksId = 1L, clientBillId = "c$id", categoryType = expense, categoryId = categoryId,
        billDate = date, amount = BigDecimal(amount), desc = "", categoryParentId = parentId,
        levelFirst = parentId == null, isDefault = true, categoryName = "n$categoryId", categorySort = null,
        assetName = null, assetType = null, asset_amount = null, assetIcon = null, assetSort = null, bookName = null
    )

    /**
     * Bills 1 and 3 belong to category 5 itself, bill 2 to its child 51 and bill 4 to category 6,
     * which the collector for 5 leaves out. Days 3 and 8 each hold two of the bills.
     */
    private val monthBills = listOf(
        bill(1, 5L, null, "10", day(3, 9)),
        bill(2, 51L, 5L, "2.5", day(3, 20)),
        bill(3, 5L, null, "4", day(8, 12)),
        bill(4, 6L, null, "99", day(8, 13))
    )

    private fun rows(showChildBill: Boolean) = BillDetailViewModel().run {
        runBlocking { BillMonthCollector(5L, showChildBill, expense).emit(monthBills) }
        // The collector's result is delivered on the main looper, so bills.value is only set after
        // idling.
        ShadowLooper.idleMainLooper()
        this.bills.value!!
    }

    @Test
    fun withChildCategoriesTheDaysGroupTheCategoryAndItsChildren() {
        val rows = rows(showChildBill = true)
        // Day 3 header, bills 1 and 2, day 8 header, bill 3 gives 1, 2, 2, 1, 2; the day 3 total
        // is 10 + 2.5 = 12.5.
        assertEquals(listOf(1, 2, 2, 1, 2), rows.map { it.type })
        assertEquals(BigDecimal("12.5"), rows[0].income)
        assertEquals(listOf(1, 2), rows.subList(1, 3).map { it.billItem!!.id })
        // A day's first bill gets the top corners and its last bill the bottom corners; bill 3,
        // alone on day 8, gets all four corners.
        assertEquals(
            listOf(R.drawable.chart_corn12_tl_tr_ffffff, R.drawable.chart_corn12_bl_br_ffffff, R.drawable.chart_corn12_ffffff),
            listOf(rows[1].backgroundRes, rows[2].backgroundRes, rows[4].backgroundRes)
        )
    }

    @Test
    fun parentOnlyLeavesTheChildCategoryBillsOut() {
        val rows = rows(showChildBill = false)
        // Without child bills, bill 2 drops out, so day 3 totals only 10.
        assertEquals(listOf(1, 3), rows.filter { it.type == 2 }.map { it.billItem!!.id })
        assertEquals(BigDecimal("10"), rows[0].income)
    }
}
