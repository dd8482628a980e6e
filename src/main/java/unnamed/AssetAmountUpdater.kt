package unnamed

import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal

/** Moves an asset account's balance by one bill (the same rule as the bill detail's delete). */
object AssetAmountUpdater {

    /**
     * An income bill raises the balance and an expense lowers it; a credit account counts the other
     * way round; [revert] undoes the bill (its delete) instead of applying it.
     */
    fun updateAmount(asset: AssetEntity, amount: BigDecimal, categoryType: Int, revert: Boolean) {
        var raise = categoryType == AssetTypeLabels.Income.code()
        if (asset.assetType == AssetTypeLabels.Labels.code()) raise = !raise
        if (revert) raise = !raise
        asset.amount = if (raise) asset.amount.add(amount) else asset.amount.subtract(amount)
    }
}
