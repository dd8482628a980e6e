/*
 * Links a user's book to a category in a Room table; categoryId defaults to -1 and recordId is
 * assigned by Room on insert.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BookCategoryEntity(
    @ColumnInfo(name = "user_id")
    var userId: Int? = null,//用户ID
    @ColumnInfo(name = "book_id")
    var booksId: Long? = null,//账本ID
    @ColumnInfo(name = "category_id")
    var categoryId:Long = -1,//分类ID
)
{
    @PrimaryKey(autoGenerate = true)
    var recordId:Int = 0
}
