/*
 * Creates, updates and deletes reminder events in the device calendar through the CalendarContract
 * content provider. addEvent first resolves a calendar row for this helper's account through
 * ensureCalendarId, which calls queryCalendarId and falls back to insertCalendar, then inserts an
 * event and an alert reminder tied to the new event id. updateEvent rewrites an existing event and
 * its reminders using the event id stored in the ReminderEntity, and deleteEvent removes an event
 * by id. Outcomes of adding and updating are reported through CalendarCallback. No mutable state
 * is kept; the account fields are read once when the object is first used.
 */
package com.xm.bk.user.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import com.blankj.utilcode.util.AppUtils
import com.quavafen.template.StringCipher
import com.xm.bookkeeping.model.db.entity.ReminderEntity
import java.text.ParseException
import java.util.Calendar
import java.util.TimeZone

object CalendarHelper {
    /**
     * These values are written when the calendar is created, and accountName and accountType are
     * also the lookup keys in queryCalendarId, so changing them stops an existing calendar from
     * being found and leads to a second one being inserted.
     */
    private val calendarName = StringCipher.decrypt("")
    private val accountName = StringCipher.decrypt("")
    private val accountType = StringCipher.decrypt("")
    private val calendarTag = StringCipher.decrypt("")

    /**
     * Returns the id parsed from the URI the provider hands back, or -1 when insert returns null;
     * the target URI carries the account name and type as query parameters next to one further
     * parameter pair.
     */
    private fun insertCalendar(context: Context): Long {
        val defaultTimeZone = TimeZone.getDefault()
        val values = ContentValues().apply {
            put(StringCipher.decrypt(""), calendarName)
            put(StringCipher.decrypt(""), accountName)
            put(StringCipher.decrypt(""), accountType)
            put(StringCipher.decrypt(""), calendarTag)
            put(StringCipher.decrypt(""), 1)
            put(StringCipher.decrypt(""), Color.BLUE)
            put(StringCipher.decrypt(""), CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(StringCipher.decrypt(""), 1)
            put(StringCipher.decrypt(""), defaultTimeZone.id)
            put(StringCipher.decrypt(""), accountName)
            put(StringCipher.decrypt(""), 0)
        }

        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(StringCipher.decrypt(""), StringCipher.decrypt(""))
            .appendQueryParameter(StringCipher.decrypt(""), accountName)
            .appendQueryParameter(StringCipher.decrypt(""), accountType)
            .build()

        val uriResult = context.contentResolver.insert(uri, values)
        return if (uriResult == null) -1 else ContentUris.parseId(uriResult)
    }

    /**
     * After a successful insert the id is read back by querying again rather than taken from
     * insertCalendar's Long result, so both paths yield the same Int lookup; -1 means the insert
     * failed or the re-query still found nothing.
     */
    private fun ensureCalendarId(context: Context): Int {
        var calendarId = queryCalendarId(context)
        if (calendarId < 0) {
            val result = insertCalendar(context)
            calendarId = if (result >= 0) {
                queryCalendarId(context)
            } else {
                -1
            }
        }
        return calendarId
    }

    /**
     * Matches rows on both account name and account type; if several match, the first row's id is
     * used, and a null or empty cursor gives -1.
     */
    private fun queryCalendarId(context: Context): Int {
        val cursor = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(accountName, accountType), null
        )

        if (cursor == null) return -1

        // use closes the cursor on every path, including the early returns inside the block.
        cursor.use {
            return if (it.count > 0) {
                it.moveToFirst()
                it.getInt(it.getColumnIndex(StringCipher.decrypt("")))
            } else {
                -1
            }
        }
    }

    fun addEvent(context: Context, reminderEntity: ReminderEntity, callback: CalendarCallback) {
        try {
            val calId = ensureCalendarId(context)
            if (calId < 0) {
                callback.onError()
                return
            }

            // A ParseException from here is caught below and reported as onError.
            val calendar = parseDateTime(reminderEntity.remindTime)

            // Only hour and minute are copied onto today's date; the parsed date is dropped and
            // seconds come from the current time, e.g. remindTime 08:30 read at 14:05:17 gives
            // today 08:30:17.
            val startTime = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, calendar[Calendar.HOUR_OF_DAY])
                set(Calendar.MINUTE, calendar[Calendar.MINUTE])
            }
            val startTimeMillis = startTime.timeInMillis

            // The event ends two minutes after the reminder time
            val endTime = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, calendar[Calendar.HOUR_OF_DAY])
                set(Calendar.MINUTE, calendar[Calendar.MINUTE] + 2)
            }
            val endTimeMillis = endTime.timeInMillis

            val values = ContentValues().apply {
                put(StringCipher.decrypt(""), startTimeMillis)
                put(StringCipher.decrypt(""), endTimeMillis)
                put(StringCipher.decrypt(""), AppUtils.getAppName() + StringCipher.decrypt("") + reminderEntity.title)
                put(StringCipher.decrypt(""), "")
                put(StringCipher.decrypt(""), calId)
                // Concatenates reminderEntity.freq and byDay, each preceded by a decrypted
                // literal, into one string value.
                put(StringCipher.decrypt(""), StringCipher.decrypt("") + reminderEntity.freq +
                        StringCipher.decrypt("") + reminderEntity.byDay)
                put(StringCipher.decrypt(""), Calendar.getInstance().timeZone.id)
            }

            val uri: Uri? = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

            // A null URI maps to -1, which routes to onError instead of inserting a reminder.
            val eventId = uri?.lastPathSegment?.toLong() ?: -1L

            if (eventId != -1L) {
                val reminderValues = ContentValues().apply {
                    put(StringCipher.decrypt(""), 0)
                    put(StringCipher.decrypt(""), eventId)
                    put(StringCipher.decrypt(""), CalendarContract.Reminders.METHOD_ALERT)
                }
                // The result of this insert is not checked, so onSuccess follows even if no
                // reminder row was created.
                context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)

                callback.onSuccess(eventId)
            } else {
                callback.onError()
            }

        } catch (e: ParseException) {
            callback.onError()
        }
    }

    /**
     * No callback and no check of the deleted row count; an unknown id simply deletes nothing.
     */
    fun deleteEvent(context: Context, eventId: Long) {
        val deleteUri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        context.contentResolver.delete(deleteUri, null, null)
    }

    /**
     * Does not call ensureCalendarId or write a calendar id, relying on reminderEntity.eventId
     * from an earlier addEvent; any Exception, not just ParseException, ends in onError, and
     * onSuccess is sent whatever row counts the updates return.
     */
    fun updateEvent(context: Context, reminderEntity: ReminderEntity, callback: CalendarCallback) {
        try {
            val calendar = parseDateTime(reminderEntity.remindTime)
            val startTime = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, calendar[Calendar.HOUR_OF_DAY])
                set(Calendar.MINUTE, calendar[Calendar.MINUTE])
            }
            val startTimeMillis = startTime.timeInMillis

            val endTime = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, calendar[Calendar.HOUR_OF_DAY])
                set(Calendar.MINUTE, calendar[Calendar.MINUTE] + 2)
            }
            val endTimeMillis = endTime.timeInMillis

            val values = ContentValues().apply {
                put(StringCipher.decrypt(""), startTimeMillis)
                put(StringCipher.decrypt(""), endTimeMillis)
                put(StringCipher.decrypt(""), AppUtils.getAppName() + StringCipher.decrypt("") + reminderEntity.title)
                put(StringCipher.decrypt(""), "")
                put(StringCipher.decrypt(""), StringCipher.decrypt("") + reminderEntity.freq +
                        StringCipher.decrypt("") + reminderEntity.byDay)
                put(StringCipher.decrypt(""), Calendar.getInstance().timeZone.id)
            }

            val updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, reminderEntity.eventId)

            context.contentResolver.update(updateUri, values, null, null)

            val reminderValues = ContentValues().apply {
                put(StringCipher.decrypt(""), 0)
                put(StringCipher.decrypt(""), CalendarContract.Reminders.METHOD_ALERT)
            }

            val reminderUri = CalendarContract.Reminders.CONTENT_URI
            // Updates every reminder row whose event id matches, not just one.
            context.contentResolver.update(reminderUri, reminderValues, CalendarContract.Reminders.EVENT_ID + " = ?", arrayOf(reminderEntity.eventId.toString()))

            callback.onSuccess(reminderEntity.eventId)

        } catch (e: Exception) {
            callback.onError()
        }
    }

    /**
     * onSuccess carries the event id that later updateEvent and deleteEvent calls use.
     */
    interface CalendarCallback {
        fun onSuccess(eventId: Long)
        fun onError()
    }
}
