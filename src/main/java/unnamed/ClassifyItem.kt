package unnamed

import java.math.BigDecimal

/** One row of the chart tab's category ranking: a category's share of the month, its sum and bill count. */
data class ClassifyItem(
    val name: String,
    val iconKey: String,
    val iconBgKey: String,
    var percent: Int,
    var amount: BigDecimal,
    var count: Int,
    val classifyId: Long
)
