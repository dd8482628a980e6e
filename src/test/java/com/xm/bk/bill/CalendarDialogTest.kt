package com.xm.bk.bill

import androidx.appcompat.app.AppCompatActivity
import com.xm.bk.bill.ui.widgets.CalendarDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bill date dialog (CalendarDialog). */
@RunWith(RobolectricTestRunner::class)
class CalendarDialogTest {

    @Test
    fun theDialogStopsAtTheHiddenWeekColour() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CalendarDialog(activity) { }
        // Color.parseColor(hidden) at CalendarDialog.kt:35, when the dialog is created on show()
        val error = runCatching { dialog.show() }.exceptionOrNull()
        assertTrue(error!!.stackTrace.any { it.className.endsWith("CalendarDialog") && it.lineNumber == 35 })
    }
}
