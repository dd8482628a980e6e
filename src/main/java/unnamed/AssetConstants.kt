package unnamed

/** Asset-detail constants: account kinds, the three bill lists, and the asset groups of "my assets". */
object AssetConstants {

    object AssetType {
        const val TYPE_CASH = unnamed.AssetTypeLabels.ASSET_FUND
        const val TYPE_CASH_PLUS = unnamed.AssetTypeLabels.ASSET_FINANCE
        const val TYPE_CREDIT_CARD = unnamed.AssetTypeLabels.ASSET_CREDIT
    }

    /** Tabs of the asset detail: all bills, expenses, incomes. */
    object BillListType {
        const val TYPE_ALL = 0
        const val TYPE_FILTERED = 1
        const val TYPE_INCOME = 2
    }

    object AssetTypeLabels {
        fun firstType(): Int = unnamed.AssetTypeLabels.firstType()
        fun secondType(): Int = unnamed.AssetTypeLabels.secondType()
        fun thirdType(): Int = unnamed.AssetTypeLabels.thirdType()
    }
}
