/*
 * Maps one bill to a Room table row, holding its owner, book, category, asset, date, times,
 * amount, description and sync flag under snake_case column names.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity
data class Bill(
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "book_id") var bookId: Long,
    @ColumnInfo(name = "client_bill_id") var clientBillId: String,
    @ColumnInfo(name = "server_bill_id") var serverBillId: Long? = null,
    @ColumnInfo(name = "category_type") var categoryType: Int,
    @ColumnInfo(name = "category_id") var categoryId: Long,
    @ColumnInfo(name = "category_pid") var categoryParentId: Long? = null,
    @ColumnInfo(name = "asset_id") var assetId: Long = 1L,
    @ColumnInfo(name = "bill_date") var billDate: Long,
    @ColumnInfo(name = "ctime") var createTime: Long? = null,
    @ColumnInfo(name = "utime") var updateTime: Long? = null,
    var amount: BigDecimal,
    @ColumnInfo(name = "desc") var description: String,
    @get:JvmName("isSync") var sync: Boolean = false
) {
    /**
     * Being outside the constructor, it is not part of data class equality or copy; leaving it 0
     * lets Room assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var billId = 0

    /**
     * Not persisted by Room, so rows loaded from the table always have it empty.
     */
    @Ignore
    var remark: String = ""
}
