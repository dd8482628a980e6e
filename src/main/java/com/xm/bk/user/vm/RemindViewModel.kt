/*
 * Keeps the user's reminders in a DAO and mirrors each one as a calendar event through
 * CalendarHelper, exposing the whole list and a single reminder as LiveData. Database and calendar
 * work runs in viewModelScope on Dispatchers.IO, and results reach observers through postValue.
 * New reminders are inserted first and opened second, so the stored id is already on the entity
 * when CalendarHelper gets it. A persisted flag controls seeding a default reminder once, and an
 * in-memory flag limits reopening saved reminders to the first list emission.
 */
package com.xm.bk.user.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.permissionx.guolindev.PermissionX
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.ReminderEntity
import com.xm.bk.user.util.CalendarHelper
import com.xm.bk.user.util.defaultItems
import java.util.Random
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PrefDelegate
import unnamed.ReminderDao

class RemindViewModel(application: Application) : AndroidViewModel(application) {
    // Persisted flag: the default reminder is inserted only on the very first init
    private var isFirstInit by PrefDelegate(StringCipher.decode(""), true)

    internal val _remindList = MutableLiveData<List<ReminderEntity>>()
    private val _remindDetail = MutableLiveData<ReminderEntity>()

    /**
     * Built on first access, with no locking around the initializer.
     */
    internal val dao: ReminderDao by lazy(LazyThreadSafetyMode.NONE) {
        val remindDao = DBManager.getDatabase(getApplication()).reminderDao()
        remindDao
    }

    // The reminder flow emits again on every change; reminders are reopened only on the first emission
    internal var isFirstCollect = true

    fun initRemind() {
        // The flag is cleared before the insert is launched, so a second call cannot seed a second
        // default row.
        if (isFirstInit) {
            isFirstInit = false
            viewModelScope.launch(Dispatchers.IO) {
                // The seed starts closed with eventId -1, the value deleteRemind reads as having
                // no calendar event.
                dao.insert(ReminderEntity(
                    eventId = -1L,
                    title = getRandomRemindText(),
                    remindTime = StringCipher.decode(""),
                    freq = StringCipher.decode(""),
                    byDay = StringCipher.decode(""),
                    timeDesc = StringCipher.decode(""),
                    isCustomPeriod = false,
                    isOpen = false
                ))
            }
        }
    }

    fun loadAllReminds() {
        viewModelScope.launch(Dispatchers.IO) {
            // The flow keeps emitting while the scope lives, so every change reposts the full
            // list.
            dao.observeAll().collect {
                _remindList.postValue(it)
            }
        }
    }

    val remindList: LiveData<List<ReminderEntity>> = _remindList

    fun loadRemindById(reminderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            var reminder = dao.findById(reminderId)
            _remindDetail.postValue(reminder)
        }
    }

    val remindDetail: LiveData<ReminderEntity> = _remindDetail

    fun addRemind(reminder: ReminderEntity, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The generated row id is copied onto the entity so the calendar step and its callback
            // work with the stored row.
            var insertedId = dao.insert(reminder)
            reminder.reminderId = insertedId
            openRemind(reminder, callback)
        }
    }

    fun autoAddDefaultRemind() {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the seed in initRemind, this one is a custom period and is opened right away,
            // and its result is ignored.
            var reminder = ReminderEntity(
                eventId = -1L,
                title = getRandomRemindText(),
                remindTime = StringCipher.decode(""),
                freq = StringCipher.decode(""),
                byDay = StringCipher.decode(""),
                timeDesc = StringCipher.decode(""),
                isCustomPeriod = true,
                isOpen = false
            )
            val insertedId = dao.insert(reminder)
            reminder.reminderId = insertedId
            openRemind(reminder) {}
        }
    }

    fun autoAddRemind() {
        var app = getApplication<Application>()
        var allGranted = true
        // One missing permission from defaultItems ends the method before any coroutine starts.
        for (it in defaultItems) {
            if (!PermissionX.isGranted(app, it)) {
                allGranted = false
                break
            }
        }
        if (!allGranted) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            dao.observeAll().collect {
                // Only the first emission reopens reminders; later emissions from inserts or
                // updates are still collected but do nothing. For example, a first list of three
                // rows with two open makes two openRemind calls.
                if (isFirstCollect) {
                    isFirstCollect = false
                    for (i in it.indices) {
                        var reminder = it[i]
                        if (reminder.isOpen) {
                            openRemind(reminder) {}
                        }
                    }
                }
            }
        }
    }

    fun updateRemind(reminder: ReminderEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.update(reminder)
            // The row is updated first, and the calendar outcome is ignored either way, so the
            // database change stands even if the calendar update fails.
            CalendarHelper.updateEvent(getApplication(), reminder, object : CalendarHelper.CalendarCallback {
                override fun onSuccess(result: Long) {
                    // nothing to do once the calendar event is updated
                }

                override fun onError() {
                    // a failed calendar update is ignored
                }
            })
        }
    }

    fun closeRemind(reminder: ReminderEntity) {
        viewModelScope.launch (Dispatchers.IO){
            // Reminders that are already closed are skipped, so only open ones reach
            // closeRemindBody.
            if (!reminder.isOpen) {
                return@launch
            }
            closeRemindBody(reminder)
        }
    }

    fun openRemind(reminder: ReminderEntity, callback: (Boolean) -> Unit) {
        // On error the caller gets false at once; on success the Long result moves into an IO
        // coroutine for openRemindOnSuccess.
        CalendarHelper.addEvent(getApplication(), reminder, object : CalendarHelper.CalendarCallback {
            override fun onSuccess(result: Long) {
                viewModelScope.launch(Dispatchers.IO) {
                    openRemindOnSuccess(reminder, callback, result)
                }
            }

            override fun onError() {
                callback(false)
            }
        })
    }

    fun deleteRemind(reminder: ReminderEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(reminder)
            // The row is deleted first; only reminders with a linked event, not -1, touch the
            // calendar.
            if (reminder.eventId != -1L) {
                CalendarHelper.deleteEvent(getApplication(), reminder.eventId)
            }
        }
    }

    fun getRandomRemindText(): String {
        // The index falls in 0 until the list size, so with ten texts nextInt(10) = 3 picks the
        // fourth.
        val random = Random()
        return remindTextList[random.nextInt(remindTextList.size)]
    }

    companion object {
        private val remindTextList = arrayListOf(
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode(""),
            StringCipher.decode("")
        )

        /**
         * Returns the shared list itself, so changes a caller makes also change what
         * getRandomRemindText picks from.
         */
        fun getRemindTexts(): ArrayList<String> {
            return remindTextList
        }
    }
}
