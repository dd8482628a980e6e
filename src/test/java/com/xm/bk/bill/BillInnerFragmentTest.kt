/*
 * Checks how BillInnerFragment totals a list of bills per day, reading its private pairsByDate map
 * by reflection. It also checks that the day-header decoration cannot be built in the test
 * environment. setBills is called twice, and the second call shows the map is rebuilt rather than
 * added to.
 */
package com.xm.bk.bill

import com.xm.bk.bill.ui.fragment.BillInnerFragment
import com.xm.bk.bill.ui.widgets.BillTitleItemDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AssetTypeLabels
import java.math.BigDecimal

/** The month's bills grouped by day (BillInnerFragment.setBills) and the day headers' decoration. */
@RunWith(RobolectricTestRunner::class)
class BillInnerFragmentTest {

    /**
     * The cast assumes a HashMap from day key to an (income, expense) pair, so renaming or
     * retyping the field breaks every use of this helper.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sumsByDay(fragment: BillInnerFragment) =
        BillInnerFragment::class.java.getDeclaredField("pairsByDate").apply { isAccessible = true }
            .get(fragment) as HashMap<String, Pair<BigDecimal, BigDecimal>>

    @Test
    fun eachDayKeepsItsIncomeFirstAndItsExpenseSecond() {
        val income = AssetTypeLabels.Type.kind.incomeType()
        val expense = AssetTypeLabels.Type.kind.expenseType()
        val fragment = BillInnerFragment.newInstance(AssetTypeLabels.Type.kind.defaultType())
        val day = 1_700_000_000_000L
        // Worked sums: the income bill gives 100, and the expense bills give 12.5 + 0.5 = 13.0.
        // BigDecimal equality compares scale, so the expected expense must be written 13.0, not
        // 13.
        fragment.setBills(listOf(billRow(1, expense, "12.5", day), billRow(2, income, "100", day), billRow(3, expense, "0.5", day)))
        // The day key's date pattern is hidden (BillInnerFragment.kt:85): every bill falls under the key "".
        assertEquals(mapOf("" to Pair(BigDecimal("100"), BigDecimal("13.0"))), sumsByDay(fragment))
        // An empty list clears the map instead of leaving the earlier day in place.
        fragment.setBills(emptyList())
        assertEquals(0, sumsByDay(fragment).size)
    }

    @Test
    fun dayHeadersStopAtTheirHiddenColour() {
        // Color.parseColor(hidden) at BillTitleItemDecoration.kt:26
        assertThrows(Exception::class.java) { BillTitleItemDecoration(emptyList(), HashMap()) }
    }
}
