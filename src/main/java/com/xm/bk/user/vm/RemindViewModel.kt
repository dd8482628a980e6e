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
import com.xm.bk.user.util.getItems
import java.util.Random
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.b1
import kotlinx.coroutines.launch
import unnamed.PrefDelegate
import unnamed.TagDao

class RemindViewModel(application: Application) : AndroidViewModel(application) {
    // Persisted flag: the default reminder is inserted only on the very first init
    private var isFirstInit by PrefDelegate(StringCipher.decode(""), true)

    private val _remindList = MutableLiveData<List<ReminderEntity>>()
    private val _remindDetail = MutableLiveData<ReminderEntity>()

    private val dao: TagDao by lazy(LazyThreadSafetyMode.NONE) {
        val remindDao = DBManager.getDatabase(getApplication()).tagDao()
        remindDao
    }

    // The reminder flow emits again on every change; reminders are reopened only on the first emission
    private var isFirstCollect = true

    fun initRemind() {
        if (isFirstInit) {
            isFirstInit = false
            viewModelScope.launch(b1.c()) {
                dao.insert(ReminderEntity(
                    id = -1L,
                    text = getRandomRemindText(),
                    time = StringCipher.decode(""),
                    period = StringCipher.decode(""),
                    date = StringCipher.decode(""),
                    remark = StringCipher.decode(""),
                    isWarn = false,
                    isOn = false
                ))
            }
        }
    }

    fun loadAllReminds() {
        viewModelScope.launch(b1.c()) {
            dao.observeAll().collect {
                _remindList.postValue(it)
            }
        }
    }

    val remindList: LiveData<List<ReminderEntity>> = _remindList

    fun loadRemindById(reminderId: Long) {
        viewModelScope.launch(b1.c()) {
            var reminder = dao.findById(reminderId)
            _remindDetail.postValue(reminder)
        }
    }

    val remindDetail: LiveData<ReminderEntity> = _remindDetail

    fun addRemind(reminder: ReminderEntity, callback: (Boolean) -> Unit) {
        viewModelScope.launch(b1.c()) {
            var insertedId = dao.insert(reminder)
            reminder.id = insertedId
            openRemind(reminder, callback)
        }
    }

    fun autoAddDefaultRemind() {
        viewModelScope.launch(b1.c()) {
            var reminder = ReminderEntity(
                id = -1L,
                text = getRandomRemindText(),
                time = StringCipher.decode(""),
                period = StringCipher.decode(""),
                date = StringCipher.decode(""),
                remark = StringCipher.decode(""),
                isWarn = true,
                isOn = false
            )
            val insertedId = dao.insert(reminder)
            reminder.id = insertedId
            openRemind(reminder) {}
        }
    }

    fun autoAddRemind() {
        var app = getApplication<Application>()
        var allGranted = true
        for (it in getItems()) {
            if (!PermissionX.isGranted(app, it)) {
                allGranted = false
                break
            }
        }
        if (!allGranted) {
            return
        }
        viewModelScope.launch(b1.c()) {
            dao.observeAll().collect {
                if (isFirstCollect) {
                    isFirstCollect = false
                    for (i in it.indices) {
                        var reminder = it[i]
                        if (reminder.isOn) {
                            openRemind(reminder) {}
                        }
                    }
                }
            }
        }
    }

    fun updateRemind(reminder: ReminderEntity) {
        viewModelScope.launch(b1.c()) {
            dao.update(reminder)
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
        viewModelScope.launch (b1.c ()){
            if (!reminder.isOn) {
                return@launch
            }
            reminder.isOn = false
            dao.update(reminder)
            val app = getApplication<Application>()
            CalendarHelper.deleteEvent(app, reminder.id)
        }
    }

    fun openRemind(reminder: ReminderEntity, callback: (Boolean) -> Unit) {
        CalendarHelper.addEvent(getApplication(), reminder, object : CalendarHelper.CalendarCallback {
            override fun onSuccess(result: Long) {
                viewModelScope.launch(b1.c()) {
                    reminder.isOn = true
                    reminder.id = result
                    dao.update(reminder)
                    var isSuccess = true
                    callback.invoke(isSuccess)
                }
            }

            override fun onError() {
                callback(false)
            }
        })
    }

    fun deleteRemind(reminder: ReminderEntity) {
        viewModelScope.launch(b1.c()) {
            dao.delete(reminder)
            if (reminder.id != -1L) {
                CalendarHelper.deleteEvent(getApplication(), reminder.id)
            }
        }
    }

    fun getRandomRemindText(): String {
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

        fun getRemindTexts(): ArrayList<String> {
            return remindTextList
        }
    }
}
