/*
 * Carries one bill row read through Room together with its category, parent category, asset and
 * book details. Each result column maps onto a constructor parameter by its @ColumnInfo name, or,
 * for amount and desc, by the property name itself. The class is not annotated as an entity, so it
 * only receives query results. Serializable lets a whole instance pass through Java serialization.
 * Two @Ignore fields stay empty strings until other code sets them.
 */
package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo
import androidx.room.Ignore
import java.io.Serializable
import java.math.BigDecimal

/**
 * The nullable parameters, such as server_bill_id, asset_id and the category and asset display
 * columns, accept NULL from the result. Readers must handle a missing category or asset detail.
 */
class BillDetailBean(
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "user_id")
    val userId: Int,

    @ColumnInfo(name = "book_id")
    val booksId: Long,

    @ColumnInfo(name = "client_bill_id")
    val clientBillId: String,

    @ColumnInfo(name = "server_bill_id")
    var serverBillId: Long? = null,

    @ColumnInfo(name = "category_type")
    val categoryType: Int,

    @ColumnInfo(name = "category_id")
    val categoryId: Long,

    @ColumnInfo(name = "asset_id")
    val assetId: Long? = null,

    @ColumnInfo(name = "bill_date")
    val billDate: Long,

    var amount: BigDecimal,

    var desc: String,

    @ColumnInfo(name = "category_pid")
    val categoryParentId: Long? = null,

    @ColumnInfo(name = "level_first")
    val levelFirst: Boolean,

    @ColumnInfo(name = "is_default")
    val isDefault: Boolean,

    @ColumnInfo(name = "category_name")
    val categoryName: String? = null,

    @ColumnInfo(name = "category_icon")
    val categoryIcon: String? = null,

    @ColumnInfo(name = "category_icon_bg")
    val categoryIconBg: String? = null,

    @ColumnInfo(name = "category_pname")
    val categoryParentName: String? = null,

    @ColumnInfo(name = "category_picon")
    val categoryParentIcon: String? = null,

    @ColumnInfo(name = "category_picon_bg")
    val categoryParentIconBg: String? = null,

    @ColumnInfo(name = "category_sort")
    val categorySort: Int?,

    @ColumnInfo(name = "asset_name")
    val assetName: String?,

    @ColumnInfo(name = "asset_type")
    val assetType: Int?,

    @ColumnInfo(name = "asset_amount")
    var asset_amount: BigDecimal?,

    @ColumnInfo(name = "card_limit")
    val cardLimit: BigDecimal? = null,

    @ColumnInfo(name = "asset_icon")
    val assetIcon: String?,

    @ColumnInfo(name = "asset_sort")
    val assetSort: Int?,

    @ColumnInfo(name = "book_name")
    val bookName: String?,

    ) : Serializable {

    // Room skips this field, so it holds an empty string until assigned after loading.
    @Ignore
    var dateTag: String = ""

    // This field is also skipped by Room, so it stays empty until other code fills it.
    @Ignore
    var dailyBillAmount: String = ""
}
