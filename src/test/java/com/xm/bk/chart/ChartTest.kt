package com.xm.bk.chart

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.chart.ui.activity.ClassifyBillDetailActivity
import com.xm.bk.chart.ui.fragment.ChartFragment
import com.xm.bk.chart.vm.BillDetailViewModel
import com.xm.bk.chart.vm.ChartViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AssetTypeLabels
import unnamed.ClassifyItem
import unnamed.CustomLineRenderer
import java.math.BigDecimal

/** The chart tab (/chart/chartFragment), its view model and the hand-over of a ranking row to its bills. */
@RunWith(RobolectricTestRunner::class)
class ChartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theTabOpensByItsRouteAndStopsAtTheAxisColour() {
        val fragment = ARouter.getInstance().build("/chart/chartFragment").navigation() as ChartFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Color.parseColor(hidden) for the left axis text, ChartFragment.kt:147 (initView → setupLineChart)
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        // the line chart was set up up to there: the app's renderer and marker are on it
        assertTrue(fragment.binding.lineChart.renderer is CustomLineRenderer)
        assertTrue(fragment.binding.lineChart.marker != null)
    }

    @Test
    fun theViewModelStopsAtItsHiddenColourMap() {
        // companion colorMap (ChartViewModel.kt:324-338) runs Color.parseColor(hidden) when the class loads, so the
        // month's totals, daily average, shares and charts are never computed
        val error = assertThrows(ExceptionInInitializerError::class.java) { ChartViewModel() }
        assertTrue(error.cause is StringIndexOutOfBoundsException)
    }

    @Test
    fun theRankingPutsTheLargestAmountFirst() {
        fun item(name: String, amount: String) = ClassifyItem(name, "", "", 0, BigDecimal(amount), 1, 1L)
        val items = mutableListOf(item("a", "5"), item("b", "12.5"), item("c", "7"))
        items.sortWith(ChartViewModel.AmountComparator(BigDecimal(0.0)))
        assertEquals(listOf("b", "c", "a"), items.map { it.name })
    }

    @Test
    fun aRankingRowStartsTheCategoryBillsByExplicitIntent() {
        val month = 1_700_000_000_000L
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ClassifyBillDetailActivity.start(host, "Food", 7L, month, AssetTypeLabels.BillType.labels.expendType(), true)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ClassifyBillDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(ClassifyBillDetailActivity::class.java, intent).setup().get()
        // the five extra keys are hidden (ClassifyBillDetailActivity.kt:22-30): all are "", the last put (expandAll)
        // overwrites the others, so the title, category and month do not arrive
        assertEquals("", detail.billTitle)
        assertEquals(-1L, detail.categoryId)
        assertEquals(-1L, detail.timeMillis)
        // the month's query then stops at the hidden database name (DBManager.kt:21): the list gets nothing
        assertEquals(null, detail.viewModel().bills.value)
    }

    private fun ClassifyBillDetailActivity.viewModel() =
        androidx.lifecycle.ViewModelProvider(this)[BillDetailViewModel::class.java]
}
