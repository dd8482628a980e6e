/*
 * Covers the bill date dialog in two ways. First it shows the dialog, which is expected to fail
 * while being created. Then it builds the same kind of month list by hand from CalendarAdapter and
 * CalendarViewFactory and counts the cells labelled as today. The range runs from this month a
 * year ago to this month, thirteen months in all, so position 0 is the month a year back and
 * position 12 is the current one.
 */
package com.xm.bk.bill

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.calendarpicker.core.CalendarAdapter
import com.xm.bk.bill.ui.widgets.CalendarDialog
import com.xm.bk.bill.ui.widgets.CalendarViewFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The bill date dialog (CalendarDialog). */
@RunWith(RobolectricTestRunner::class)
class CalendarDialogTest {

    @Test
    fun theDialogStopsAtTheHiddenWeekColour() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CalendarDialog(activity) { }
        // Color.parseColor(hidden) at CalendarDialog.kt:35, when the dialog is created on show()
        val error = runCatching { dialog.show() }.exceptionOrNull()
        // The failure is matched by a stack frame whose class ends in CalendarDialog and whose
        // line is fixed, so edits that move the failing statement break this match.
        assertTrue(error!!.stackTrace.any { it.className.endsWith("CalendarDialog") && it.lineNumber == 35 })
    }

    @Test
    fun onlyTodayOfThisYearIsLabelledToday() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the dialog's month list, with its CalendarViewFactory cells, from this month a year ago to this month
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
        @Suppress("UNCHECKED_CAST")
        val adapter = CalendarAdapter().itemViewProvider(CalendarViewFactory())
            .range(lastYear, Calendar.getInstance().time) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates one month view holder, binds it to the given position and walks its view tree to
        // count the TextViews that show the today label.
        fun todayCells(position: Int): Int {
            val holder = adapter.createViewHolder(FrameLayout(activity), 0)
            adapter.bindViewHolder(holder, position)
            // Every non-TextView is cast to ViewGroup, so a plain View leaf in a cell would throw
            // ClassCastException.
            fun count(view: View): Int = if (view is TextView) (if (view.text == "yYq4") 1 else 0)
                else (0 until (view as ViewGroup).childCount).sumOf { count(view.getChildAt(it)) }
            return count(holder.itemView)
        }
        // The same month a year ago has the same day numbers but a different year, so none of its
        // cells may carry the label.
        assertEquals(0, todayCells(0))
        // The current month must hold exactly one such cell.
        assertEquals(1, todayCells(12))
    }
}
