package unnamed

import com.xm.bookkeeping.model.db.entity.AssetEntity

/** One group of "my assets" (funds, credit or finance): its title, asset type, total and accounts. */
data class AssetGroup(
    val name: String,
    val type: Int,
    val total: Float,
    val items: MutableList<AssetEntity>,
)
