package com.xm.bookkeeping.model.db.entity

import org.junit.Assert.assertEquals
import org.junit.Test

class CategoryEntityTest {
    private fun category(levelFirst: Boolean) =
        CategoryEntity(categoryType = 1, levelFirst = levelFirst, isDefault = true, name = "n", icon = "i")

    @Test
    fun topLevelCategoriesAreTheParentItemType() {
        assertEquals(1, category(true).itemType)
        assertEquals(0, category(false).itemType)
    }
}
