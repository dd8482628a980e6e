package unnamed

import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal

/**
 * Moves an asset account's balance by a bill (the same rule as the bill detail's delete): an income
 * bill raises the balance and an expense lowers it; a credit account counts the other way round;
 * [revert] undoes a bill that is removed from the account.
 */
object AssetBalanceHelper {

    fun applyChange(asset: AssetEntity, amount: BigDecimal, categoryType: Int, revert: Boolean = false) {
        var raise = categoryType == AssetTypeLabels.Income.code()
        if (asset.assetType == AssetTypeLabels.Labels.code()) raise = !raise
        if (revert) raise = !raise
        asset.amount = if (raise) asset.amount.add(amount) else asset.amount.subtract(amount)
    }
}
