/*
 * Stores one reminder per row in Room: its event, title, remind time, recurrence fields and on/off
 * state, with reminderId generated on insert and excluded from data-class equality.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReminderEntity(
    val eventId:Long,//事件ID
    val title: String,//事件标题
    @ColumnInfo(name = "remind_time")
    val remindTime: String,
    val freq: String,
    val byDay: String,
    @ColumnInfo(name = "time_desc")
    val timeDesc: String,
    @ColumnInfo(name = "is_open")
    val isOpen: Boolean,//是否打开
    @ColumnInfo(name = "is_custom_period")
    val isCustomPeriod: Boolean//自定义周期
){
    @PrimaryKey(autoGenerate = true)
    var reminderId: Long = 0
}
