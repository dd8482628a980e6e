/*
 * Collects reminder lists, but acts only on the view model's first emission: for each open
 * reminder it deletes the calendar event, then passes the reminder to updateRemind, and it ignores
 * all later emissions.
 */
package com.xm.bk.user.vm

import com.xm.bookkeeping.model.db.entity.ReminderEntity
import com.xm.bk.user.util.CalendarHelper
import kotlinx.coroutines.flow.FlowCollector

class AutoAddRemindCollector(private val viewModel: RemindViewModel): FlowCollector<List<ReminderEntity>> {
    override suspend fun emit(value: List<ReminderEntity>) {
        if (viewModel.isFirstCollect) {
            viewModel.isFirstCollect = false
            value.forEach { entity ->
                if (entity.isOpen) {
                    CalendarHelper.deleteEvent(viewModel.getApplication(), entity.eventId)
                    viewModel.updateRemind(entity)
                }
            }
        }
    }
}
