package com.xm.bk.user

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import com.xm.bk.user.vm.RemindViewModel
import com.xm.bookkeeping.model.db.entity.ReminderEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Turning a reminder on: RemindViewModel.openRemind → CalendarHelper.addEvent over the calendar provider. */
@RunWith(RobolectricTestRunner::class)
class CalendarReminderTest {

    /** A device calendar holding one calendar. */
    open class OneCalendar : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { addRow(arrayOf<Any>(7L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** A device holding only the user's own calendar, outside the app's account; it takes no new calendar. */
    class PersonalCalendar : OneCalendar() {
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { if (s == null) addRow(arrayOf<Any>(3L)) }
    }

    @Test
    fun openingAReminderStopsAtTheHiddenCalendarIdColumn() {
        Robolectric.setupContentProvider(OneCalendar::class.java, CalendarContract.AUTHORITY)
        val reminder = ReminderEntity(-1L, "t", "08:00", "", "", "", false, false)
        // queryCalendarId reads the id under a hidden column name (CalendarHelper.kt:73)
        assertThrows(CursorIndexOutOfBoundsException::class.java) {
            RemindViewModel(RuntimeEnvironment.getApplication()).openRemind(reminder) {}
        }
    }

    @Test
    fun theUsersOwnCalendarIsNotTakenForTheAppsCalendar() {
        Robolectric.setupContentProvider(PersonalCalendar::class.java, CalendarContract.AUTHORITY)
        val reminder = ReminderEntity(-1L, "t", "08:00", "", "", "", false, false)
        val results = mutableListOf<Boolean>()
        // the app's own calendar is looked up by its account; creating it is refused here, so the reminder fails
        RemindViewModel(RuntimeEnvironment.getApplication()).openRemind(reminder) { results.add(it) }
        assertEquals(listOf(false), results)
    }
}
