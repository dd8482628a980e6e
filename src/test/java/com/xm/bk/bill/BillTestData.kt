package com.xm.bk.bill

import com.xm.bk.model.db.bean.BillDetailBean
import java.math.BigDecimal

/** A bill row as the bill lists get it from the database. */
fun billRow(id: Int, categoryType: Int, amount: String, billDate: Long) = BillDetailBean(
    id = id, userId = 1, booksId = 1L, clientBillId = "c$id", categoryType = categoryType, categoryId = 10L,
    billDate = billDate, amount = BigDecimal(amount), desc = "", levelFirst = true, isDefault = true,
    categorySort = null, assetName = null, assetType = null, asset_amount = null, assetIcon = null,
    assetSort = null, bookName = null
)

/** A template row as the template list gets it from the database. */
fun templateRow(id: Int, categoryType: Int, amount: String?, auto: Boolean) = com.xm.bk.model.db.bean.TemplateDetailBean(
    id = id, userId = 1, categoryType = categoryType, categoryId = 10L, amount = amount?.let { BigDecimal(it) },
    desc = "lunch", auto = auto, sort = id, levelFirst = true, isDefault = true, categoryName = "Food",
    categorySort = null, assetName = "Cash", assetType = 0, asset_amount = BigDecimal("50"), assetIcon = null,
    assetSort = null
)
