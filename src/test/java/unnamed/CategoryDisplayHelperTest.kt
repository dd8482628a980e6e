/*
 * Checks how CategoryDisplayHelper labels one fixed bill depending on the sub-category flag set
 * through FlagChecker.setEnabled. With the flag off, the name and icon come from the parent
 * category: Food and icon_food. With the flag on, the name joins parent and child with a hyphen,
 * giving Food-Coffee, and the icon background is the child's #111111. Each test sets the flag
 * itself, so the result does not depend on which test ran before it.
 */
package unnamed

import com.xm.bk.model.db.bean.BillDetailBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CategoryDisplayHelperTest {

    private fun bill() = BillDetailBean(
        id = 1, userId = 1, booksId = 1L, clientBillId = "c1", categoryType = 1, categoryId = 12L,
        billDate = 0L, amount = BigDecimal.ONE, desc = "", categoryParentId = 1L, levelFirst = false,
        isDefault = false, categoryName = "Coffee", categoryIcon = "icon_coffee", categoryIconBg = "#111111",
        categoryParentName = "Food", categoryParentIcon = "icon_food", categoryParentIconBg = "#222222",
        categorySort = 0, assetName = null, assetType = null, asset_amount = null, assetIcon = null,
        assetSort = null, bookName = null
    )

    @Test
    fun withSubCategoriesOffABillShowsItsFirstLevelCategory() {
        FlagChecker.setEnabled(false)
        assertEquals("Food", CategoryDisplayHelper.getBillCategoryName(bill()))
        assertEquals("icon_food", CategoryDisplayHelper.getBillIcon(bill()))
    }

    @Test
    fun withSubCategoriesOnABillShowsParentAndChild() {
        FlagChecker.setEnabled(true)
        assertEquals("Food-Coffee", CategoryDisplayHelper.getBillCategoryName(bill()))
        assertEquals("#111111", CategoryDisplayHelper.getBillIconBg(bill()))
    }
}
