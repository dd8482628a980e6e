package com.xm.bk.bill

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.bill.ui.activity.BillDetailActivity
import com.xm.bk.bill.ui.viewmodel.BillDetailViewModel
import com.xm.bk.idleUntil
import com.xm.bk.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AssetTypeLabels
import java.math.BigDecimal

/** Bill detail (/bill/detail) and delete, opened from a bill list row with the row as its extra. */
@RunWith(RobolectricTestRunner::class)
class BillDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startApp()
    }

    private fun intent(): Intent {
        val bill = billRow(7, AssetTypeLabels.CategoryType.expenseType(), "12.5", 1_700_000_000_000L)
        // The list row sends the bill under the extra key the injector reads (both hidden).
        return Intent(app, BillDetailActivity::class.java).putExtra("", bill)
    }

    @Test
    fun theBillArrivesThroughTheInjector() {
        val activity = Robolectric.buildActivity(BillDetailActivity::class.java, intent()).get()
        ARouter.getInstance().inject(activity)
        assertEquals(7, activity.billDetail!!.id)
    }

    @Test
    fun theScreenStopsAtTheCategoryIconsHiddenColour() {
        // Color.parseColor(hidden) in CategoryView's constructor (CategoryView.kt:35) while the layout inflates
        val error = assertThrows(Exception::class.java) {
            Robolectric.buildActivity(BillDetailActivity::class.java, intent()).setup()
        }
        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun deleteStopsAtTheDatabaseAndReportsFailure() {
        val viewModel = BillDetailViewModel()
        viewModel.deleteBill("c7", 1L, AssetTypeLabels.CategoryType.expenseType(), BigDecimal("12.5"))
        idleUntil { viewModel.deleteResult.value != null }
        // The database name is hidden (DBManager): Room refuses it and deleteBill posts false.
        assertEquals(false, viewModel.deleteResult.value)
    }
}
