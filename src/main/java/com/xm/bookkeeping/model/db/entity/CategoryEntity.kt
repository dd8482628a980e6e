/*
 * Room entity for a category owned by a user and a book, with an optional parent category id; it
 * also acts as a MultiItemEntity list item whose view type comes from levelFirst, plus two
 * unstored display fields.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.quavafen.template.StringCipher
import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity as TypedItem

@Entity
data class CategoryEntity(

    @ColumnInfo(name = "user_id")
    val userId: Int ?= null,

    @ColumnInfo(name = "book_id")
    val booksId:Long ?= null,

    @ColumnInfo(name = "category_id")
    var categoryId: Long = -1,

    @ColumnInfo(name = "category_pid")
    var categoryParentId: Long ?= null,

    @ColumnInfo(name = "category_type")
    var categoryType:Int,

    @ColumnInfo(name = "level_first")
    var levelFirst:Boolean,

    @ColumnInfo(name = "is_default")
    var isDefault:Boolean,

    var name:String,

    var icon:String,

    @ColumnInfo(name = "icon_bg")
    var iconBg:String = StringCipher.decrypt(""),

    var ctime: Long ?= null,

    var utime: Long ?= null,
    /**
     * 排序
     * 默认为0
     */
    var sort: Int ?= 0,

    ):TypedItem,Serializable{


    // 未存储的字段
    @Ignore
    var childCount:Int = 0

    //未存储字段
    @Ignore
    var selected:Boolean = false

    /**
     * Being outside the constructor, id takes no part in equals or copy; Room generates it on
     * insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0

    /**
     * Gives 1 for first-level categories and 0 otherwise, read on each access so later changes to
     * levelFirst show.
     */
    override val itemType: Int
        get() = if(levelFirst) 1 else 0
}
