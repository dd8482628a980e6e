package com.xm.bk.category

import com.xm.bookkeeping.model.db.entity.CategoryEntity

/** A first-level category row as the database hands it over. */
fun categoryRow(id: Long, type: Int, isDefault: Boolean, name: String = "c$id") = CategoryEntity(
    userId = 1, booksId = 1L, categoryId = id, categoryParentId = null, categoryType = type,
    levelFirst = true, isDefault = isDefault, name = name, icon = "category_icon_food_1", iconBg = "#FF8A00"
)
