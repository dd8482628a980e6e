/*
 * Maps one book to a Room table row; the groupId property is stored in the book_id column, which
 * is separate from the bookId primary key.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Book(
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "book_id") var groupId: Long? = null,
    var name: String,
    @ColumnInfo(name = "desc") var description: String,
    var cover: String,
    @ColumnInfo(name = "ctime") var createTime: Long? = null,
    var utime: Long? = null,
    @ColumnInfo(name = "is_default") var isDefault: Boolean = false
) {
    /**
     * Outside the constructor, so data class equality ignores it; 0 makes Room generate it on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    var bookId = 0
}
