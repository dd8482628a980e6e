/*
 * Holds a budget row from a Room query together with the category it applies to, including
 * nullable parent and budget ids and nullable category display columns.
 */
package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.quavafen.template.StringCipher
import java.math.BigDecimal

class BudgetBean(
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @ColumnInfo(name = "book_id")
    val booksId: Long,
    @ColumnInfo(name = "budget_pid")
    val budgetParentId: Long? = null,
    @ColumnInfo(name = "budget_id")
    var budgetId: Long? = null,
    @ColumnInfo(name = "level_first")
    val levelFirst: Boolean,
    @ColumnInfo(name = "category_id")
    val categoryId: Long,
    @ColumnInfo(name = "category_pid")
    val categoryParentId: Long?,
    @ColumnInfo(name = "budget_date")
    val budgetDate: String,
    var amount: BigDecimal = BigDecimal(StringCipher.decrypt("")),
    @ColumnInfo(name = "category_level_first")
    val categoryLevelFirst: Boolean,
    @ColumnInfo(name = "is_default")
    val isDefault: Boolean,
    @ColumnInfo(name = "category_name")
    val categoryName: String?,
    @ColumnInfo(name = "category_icon")
    val categoryIcon: String?,
    @ColumnInfo(name = "category_icon_bg")
    val categoryIconBg: String?,
    @ColumnInfo(name = "category_type")
    val categoryType: Int?,
) {

    @Ignore
    var usedAmount: BigDecimal = BigDecimal(StringCipher.decrypt(""))

}
