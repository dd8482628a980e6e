package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Book(
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "book_id") var booksId: Long? = null,
    var name: String,
    var desc: String,
    var cover: String,
    var ctime: Long? = null,
    var utime: Long? = null,
    var is_default: Boolean = false
) {
    @PrimaryKey(autoGenerate = true)
    var bookId = 0
}
