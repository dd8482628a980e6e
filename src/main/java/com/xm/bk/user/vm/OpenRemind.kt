/*
 * Saves the reminder as open with the given eventId, then calls result(true) on the main thread
 * once the database update returns.
 */
package com.xm.bk.user.vm

import com.xm.bookkeeping.model.db.entity.ReminderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemindViewModel.openRemindOnSuccess(
    entity: ReminderEntity,
    result: (Boolean) -> Unit,
    eventId: Long,
) {
    dao.update(entity
        .copy(eventId = eventId, isOpen = true)
        .apply {
            reminderId = entity.reminderId
        })

    run {
        withContext(Dispatchers.Main) {
            result(true)
        }
    }
}
