/*
 * Maps a Room query row giving a category, its optional parent and an amount_sum total.
 */
package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo
import java.math.BigDecimal

class CategorySumBean(
    @ColumnInfo(name = "category_id")
    val categoryId: Long,
    @ColumnInfo(name = "category_pid")
    val categoryParentId: Long? = null,
    @ColumnInfo(name = "amount_sum")
    private val amountSum: BigDecimal,
) {

    /**
     * Exposes the private amountSum read-only under the name amount.
     */
    val amount get() = amountSum

}
