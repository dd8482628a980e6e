package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity
data class Bill(
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "book_id") var booksId: Long,
    @ColumnInfo(name = "client_bill_id") var clientBillId: String,
    @ColumnInfo(name = "server_bill_id") var serverBillId: Long? = null,
    @ColumnInfo(name = "category_type") var categoryType: Int,
    @ColumnInfo(name = "category_id") var categoryId: Long,
    @ColumnInfo(name = "category_pid") var categoryParentId: Long? = null,
    @ColumnInfo(name = "asset_id") var assetId: Long = 1L,
    @ColumnInfo(name = "bill_date") var billDate: Long,
    var ctime: Long? = null,
    var utime: Long? = null,
    var amount: BigDecimal,
    var desc: String,
    var sync: Boolean = false
) {
    @PrimaryKey(autoGenerate = true)
    var billId = 0

    @Ignore
    var remark: String = ""
}
