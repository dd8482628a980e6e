/*
 * Posts each emitted reminder list to the view model's LiveData; postValue lets this run off the
 * main thread.
 */
package com.xm.bk.user.vm

import com.xm.bookkeeping.model.db.entity.ReminderEntity
import kotlinx.coroutines.flow.FlowCollector

class LoadAllRemindsCollector(private val viewModel: RemindViewModel): FlowCollector<List<ReminderEntity>> {
    override suspend fun emit(value: List<ReminderEntity>) {
        viewModel._remindList.postValue(value)
    }
}
