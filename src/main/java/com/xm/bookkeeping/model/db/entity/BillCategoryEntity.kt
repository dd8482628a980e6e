/*
 * Maps a user's bill category row, with parent category, account, amount, timestamps and
 * recurring-bill flag, to a Room table named after the class.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity
data class BillCategoryEntity(
    @ColumnInfo(name = "user_id")
    val userId: Int,//用户ID
    @ColumnInfo(name = "category_type")
    var categoryType: Int,
    @ColumnInfo(name = "category_id")
    var categoryId: Long,//分类Id
    @ColumnInfo(name = "category_pid")
    var categoryParentId: Long? = null,//父分类id
    @ColumnInfo(name = "asset_id")
    var assetId:Long = 1,//账户ID

    @ColumnInfo(name = "ctime") var createTime:Long? = null,
    @ColumnInfo(name = "utime") var updateTime:Long? = null,
    var amount: BigDecimal? = null,
    @ColumnInfo(name = "desc") var description: String,//描述

    @ColumnInfo(name = "auto_generate_bill")
    @get:JvmName("isAutoGenerateBill") var autoGenerateBill: Boolean = false,//自动生成周期账单
)
{
    /**
     * Kept out of the constructor, so data-class equals, hashCode and copy ignore recordId and
     * sequence; 0 lets Room assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    var recordId: Int = 0

    var sequence: Int = 0
}
