package unnamed

import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal

/**
 * Moves an asset account's balance by a bill: an income bill adds its amount, any other bill
 * (expense) takes it off; [revert] undoes a bill that is removed from the account.
 */
object AssetBalanceHelper {

    /** Category type of income bills (expense bills are every other type). */
    const val INCOME_TYPE = 2

    fun applyChange(asset: AssetEntity, amount: BigDecimal, categoryType: Int, revert: Boolean = false) {
        val income = categoryType == INCOME_TYPE
        asset.amount = if (income != revert) asset.amount.add(amount) else asset.amount.subtract(amount)
    }
}
