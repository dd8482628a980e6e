/*
 * Opens TimePickerHelper's month picker in a bare activity with a preselected date. It checks the
 * bottom picker's title and its hidden day column. Confirming must pass a date in the preselected
 * year and month to the callback and close the picker.
 */
package com.tools.base.ui.widgets

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tools.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimePickerHelperTest {

    @Test
    fun monthPickerShowsAtTheBottomAndConfirmReturnsTheSelectedMonth() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only the year and month are checked below; the day of 15 just shows that the picker
        // keeps the month around it.
        val selected = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 15) }
        var picked: Date? = null

        // fixedDay = true gives the year-and-month form of the picker, without the day column
        // asserted below.
        TimePickerHelper.showTimePicker(activity, fixedDay = true, selectedDate = selected) { picked = it }
        ShadowLooper.idleMainLooper()

        // The shown picker is read through the helper's own reference, which is set once
        // showTimePicker has run.
        val picker = TimePickerHelper.pickerView!!
        assertTrue(picker.isShowing())
        assertEquals("选择年月", (picker.findViewById(R.id.tv_title) as TextView).text.toString())
        assertEquals(View.GONE, picker.findViewById(R.id.day).visibility)

        // Confirm hands the selected date to the callback and closes the picker; the idle lets
        // both finish before the asserts.
        picker.findViewById(R.id.iv_confirm).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(picked)
        val result = Calendar.getInstance().apply { time = picked!! }
        assertEquals(2024, result.get(Calendar.YEAR))
        assertEquals(Calendar.MARCH, result.get(Calendar.MONTH))
        assertFalse(picker.isShowing())
    }
}
