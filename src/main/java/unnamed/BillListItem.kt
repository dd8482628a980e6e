package unnamed

import com.xm.bk.model.db.bean.BillDetailBean
import java.math.BigDecimal

/**
 * One row of a category's bills by day: type 1 is a day header (date text, the day's total, the bill type of the
 * total), type 2 a bill with the background of its place in the day's card.
 */
data class BillListItem(
    val type: Int,
    val income: BigDecimal,
    val categoryType: Int?,
    val date: String?,
    val billItem: BillDetailBean?,
    val backgroundRes: Int
)
