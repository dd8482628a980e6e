/*
 * Closes a reminder by saving it with no event and isOpen false, then deleting its old calendar
 * event.
 */
package com.xm.bk.user.vm

import com.xm.bookkeeping.model.db.entity.ReminderEntity
import com.xm.bk.user.util.CalendarHelper

internal suspend fun RemindViewModel.closeRemindBody(entity: ReminderEntity) {
    // An eventId of -1 means the reminder has no event, so it is skipped.
    if (entity.eventId != -1L) {
        dao.update(entity.copy(eventId = -1, isOpen = false).apply {
            reminderId = entity.reminderId
        })

        CalendarHelper.deleteEvent(getApplication(), entity.eventId)
    }
}
