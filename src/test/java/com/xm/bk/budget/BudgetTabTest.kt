package com.xm.bk.budget

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.obraren.tool.utils.PreferenceUtils
import com.tools.base.ui.widgets.CircleProgressBar
import com.tools.base.ui.widgets.TimePickerHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.budget.ui.dialog.BudgetOperationDialog
import com.xm.bk.budget.ui.fragment.BudgetFragment
import com.xm.bk.budget.ui.viewmodel.BudgetViewModel
import com.xm.bk.model.db.bean.BudgetBean
import com.xm.bk.startApp
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The budget tab: BudgetFragment as its route gives it. */
@RunWith(RobolectricTestRunner::class)
class BudgetTabTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: BudgetFragment

    @Before
    fun setUp() {
        startApp()
        // the tab's route, in an activity of its own (the main screen's pager stops at the chart tab's hidden colour)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = ARouter.getInstance().build("/budget/budgetFragment").navigation() as BudgetFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        PreferenceUtils.putString("", "") // not signed in (the login key is hidden too)
    }

    private fun <V : View> view(id: Int): V = fragment.requireView().findViewById(id)

    private fun viewModel() = ViewModelProvider(fragment)[BudgetViewModel::class.java]

    private fun <T> post(data: androidx.lifecycle.LiveData<T>, value: T): Throwable? =
        runCatching { (data as MutableLiveData<T>).value = value }.exceptionOrNull()

    private fun monthBudget(amount: Int) = BudgetEntity(
        userId = 1, bookId = 1, levelFirst = true, categoryId = null, categoryParentId = null,
        budgetDate = "", budgetAmount = BigDecimal(amount)
    )

    private fun leftShare(): Float =
        CircleProgressBar::class.java.getDeclaredField("progress").apply { isAccessible = true }
            .getFloat(view(R.id.circle_bar))

    @Test
    fun monthOverviewShowsTheShareLeftThenStopsAtTheHiddenColour() {
        // the expenses arrive first: the still empty budget text (a hidden placeholder) can't be parsed
        assertTrue(post(viewModel().getMonthExpenseLiveData(), BigDecimal(200)) is NumberFormatException)
        // (under the hidden pattern amounts are grouped, so a budget of 1,000 or more can't be read back)
        val stop = post(viewModel().getCurrentBudgetLiveData(), monthBudget(800))
        assertEquals("800", view<TextView>(R.id.tv_month_budget).text.toString())
        assertEquals(0.75f, leftShare(), 0.001f)
        // Color.parseColor(hidden), BudgetFragment.kt:313
        assertEquals("updateProgress", stop!!.stackTrace.first { it.className.startsWith("com.xm") }.methodName)
        assertTrue(stop.stackTrace.any { it.methodName == "parseColor" })
    }

    @Test
    fun monthPickerOpensAYearMonthPicker() {
        view<View>(R.id.tv_selected_date).performClick()
        val picker = TimePickerHelper.pickerView!!
        assertTrue(picker.isShowing())
        picker.findViewById(com.tools.base.R.id.iv_confirm).performClick()
        // the chosen month is shown in the hidden date pattern
        assertEquals("", view<TextView>(R.id.tv_selected_date).text.toString())
    }

    @Test
    fun monthBudgetOperationsAskForLoginThenOfferAFreshDialogEachTime() {
        val edit = view<View>(R.id.iv_edit)
        // not signed in: the login dialog's route is hidden
        assertTrue(runCatching { edit.performClick() }.exceptionOrNull()
            is com.alibaba.android.arouter.exception.HandlerException)
        PreferenceUtils.putString("", "signed-in")
        edit.performClick()
        val first = ShadowDialog.getLatestDialog() as BudgetOperationDialog
        first.findViewById<View>(R.id.iv_close).performClick()
        edit.performClick()
        val second = ShadowDialog.getLatestDialog() as BudgetOperationDialog
        assertNotSame(first, second)
        // edit opens the amount dialog, which stops at getSystemService(hidden)
        assertTrue(runCatching { second.findViewById<View>(R.id.tv_edit).performClick() }.exceptionOrNull()
            is NullPointerException)
    }

    @Test
    fun addingACategoryBudgetNeedsAMonthBudgetThenStopsAtTheHiddenInflaterService() {
        PreferenceUtils.putString("", "signed-in")
        val add = view<View>(R.id.ll_add)
        val before = ShadowDialog.getLatestDialog()
        add.performClick() // no month budget yet: only a toast
        assertSame(before, ShadowDialog.getLatestDialog())
        post(viewModel().getCurrentBudgetLiveData(), monthBudget(1000))
        assertTrue(runCatching { add.performClick() }.exceptionOrNull() is NullPointerException)
    }

    @Test(expected = NumberFormatException::class)
    fun categoryBudgetRowsStopAtTheirHiddenDefaultAmount() {
        BudgetBean(
            userId = 1, booksId = 1, levelFirst = false, categoryId = 5, categoryParentId = null, budgetDate = "",
            amount = BigDecimal(300), categoryLevelFirst = true, isDefault = true, categoryName = "Food",
            categoryIcon = null, categoryIconBg = null, categoryType = 1
        )
    }
}
