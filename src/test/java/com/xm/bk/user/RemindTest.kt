/*
 * Exercises the reminder screens with Robolectric. The list page's add entry must launch
 * CalendarEditActivity, and the edit page, built from the intent that CalendarEditActivity.start
 * fires, is expected to overflow the stack. The RemindPeriodDialog tests check which kind of
 * period the dialog reports. Those tests share helpers: showPeriods hosts the dialog, drains the
 * looper, waits for four entries and lays the list out. click and awaitItems lay the list out
 * again after each change, confirm presses the dialog's confirm view, and the dialog callback
 * stores its arguments in picked.
 */
package com.xm.bk.user

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.idleUntil
import com.xm.bk.user.ui.activity.CalendarEditActivity
import com.xm.bk.user.ui.activity.CalendarRemindActivity
import com.xm.bk.user.ui.dialog.RemindPeriodDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reminders: the list, the add/edit page and the repeat-period dialog. */
@RunWith(RobolectricTestRunner::class)
class RemindTest {

    @Test
    fun theListOpensTheAddPage() {
        // the list itself stays empty: RemindViewModel's reminderDao stops at the DB's hidden name
        val activity = Robolectric.buildActivity(CalendarRemindActivity::class.java).setup().get()
        activity.binding.addRemindLayout.performClick()
        assertEquals(CalendarEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theEditPageStopsAtTheHiddenReminderTexts() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start only records an intent on the host activity, so the test reads that intent back
        // and builds the edit activity from it itself.
        CalendarEditActivity.start(host, CalendarEditActivity.TYPE_EDIT, 3L)
        val intent = shadowOf(host).nextStartedActivity
        // both extra keys are hidden (edit mode is lost), and refreshTitle draws "" again and again (L183-187)
        assertThrows(StackOverflowError::class.java) {
            Robolectric.buildActivity(CalendarEditActivity::class.java, intent).setup()
        }
    }

    /**
     * The last (custom, period) pair the dialog callback received; it stays null until that
     * callback runs.
     */
    private var picked: Pair<Boolean, String>? = null

    private fun showPeriods(custom: Boolean, period: String): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RemindPeriodDialog.show(activity.supportFragmentManager, custom, period) { c, p -> picked = c to p }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RemindPeriodDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rlv_period)
        awaitItems(list, 4)
        return list
    }

    private fun awaitItems(list: RecyclerView, count: Int) {
        idleUntil { list.adapter!!.itemCount == count }
        layOut(list)
    }

    private fun click(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        layOut(list)
    }

    /**
     * A fixed 600 by 2000 measure and layout pass binds the view holders; without it
     * findViewHolderForAdapterPosition in click can return null and the !! throws.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)
    }

    /**
     * The confirm view is looked up in the list's parent, so it has to sit in the same ViewGroup
     * as rlv_period.
     */
    private fun confirm(list: RecyclerView) {
        (list.parent as View).findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun aPresetChosenAfterACustomPeriodIsReportedAsPreset() {
        val list = showPeriods(true, "x")
        click(list, 0)
        confirm(list)
        assertEquals(false, picked!!.first)
    }

    @Test
    fun theCustomEntryOffersTheSevenDaysToToggle() {
        val list = showPeriods(false, "")
        // Position 3 is the custom entry; choosing it is expected to replace the four presets with
        // seven day entries, which awaitItems waits for before days 0 and 2 are toggled.
        click(list, 3)
        awaitItems(list, 7)
        click(list, 0)
        click(list, 2)
        confirm(list)
        assertEquals(true, picked!!.first)
    }
}
