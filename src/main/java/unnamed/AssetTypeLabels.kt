package unnamed

/**
 * Type codes shared by the asset, budget, bill, category and chart screens, under the accessor forms their
 * callers use. Asset accounts: fund 0, finance 1, credit 2 (com.xm.bk.budget.ui.dialog.AssetTypes order of
 * AssetViewModel's groups: first = funds, second = finance, third = credit, the debts). Categories and
 * bills: expense 1, income 2.
 */
object AssetTypeLabels {

    const val ASSET_FUND = 0
    const val ASSET_FINANCE = 1
    const val ASSET_CREDIT = 2

    const val EXPENSE_TYPE = 1
    const val INCOME_TYPE = 2

    fun fund(): Int = ASSET_FUND
    fun finance(): Int = ASSET_FINANCE
    fun credit(): Int = ASSET_CREDIT

    fun firstType(): Int = ASSET_FUND
    fun secondType(): Int = ASSET_FINANCE
    fun thirdType(): Int = ASSET_CREDIT

    /** Asset account kinds as the edit dialog asks for them. */
    object AssetType {
        fun defaultType(): Int = AssetConstants.BillListType.TYPE_ALL
        fun limitFreeType(): Int = ASSET_FUND
        fun otherLimitFreeType(): Int = ASSET_FINANCE
        fun creditCardType(): Int = ASSET_CREDIT
    }

    /** Group header of an asset account list. */
    object Default {
        fun labelOf(assetType: Int): String = when (assetType) {
            ASSET_FUND -> "Funds"
            ASSET_FINANCE -> "Finance"
            ASSET_CREDIT -> "Credit"
            else -> "Other"
        }
    }

    /** Results of the budget operation dialogs. */
    object Operation {
        fun edit(): Int = 1
        fun check(): Int = 2
        fun clear(): Int = 3
    }

    object OperationType {
        object labels {
            fun edit(): Int = Operation.edit()
            fun detail(): Int = Operation.check()
        }
    }

    object CategoryType {
        fun budgetType(): Int = EXPENSE_TYPE
        fun expenseType(): Int = EXPENSE_TYPE
        fun defaultType(): Int = EXPENSE_TYPE
        fun primary(): Int = EXPENSE_TYPE
        fun secondary(): Int = INCOME_TYPE
        fun billType(): Int = EXPENSE_TYPE
        fun assetType(): Int = INCOME_TYPE
        fun typeName(categoryType: Int): String = BillType.labelOf(categoryType)

        object labels {
            fun expense(): Int = EXPENSE_TYPE
        }

        object EXPENSE {
            const val value = AssetTypeLabels.EXPENSE_TYPE
        }
    }

    object Type {
        object TYPE_BALANCE_TO_PAY {
            const val value = EXPENSE_TYPE
        }

        object NO_CHILDREN {
            const val categoryType = INCOME_TYPE
        }

        object DEFAULT {
            fun id(): Int = EXPENSE_TYPE
        }

        object kind {
            fun defaultType(): Int = EXPENSE_TYPE
            fun expenseType(): Int = EXPENSE_TYPE
            fun incomeType(): Int = INCOME_TYPE
        }
    }

    object Types {
        fun firstType(): Int = EXPENSE_TYPE
        fun secondType(): Int = INCOME_TYPE
    }

    object Kind {
        fun expenseCode(): Int = EXPENSE_TYPE
        fun incomeCode(): Int = INCOME_TYPE

        object PRIMARY {
            fun firstCode(): Int = EXPENSE_TYPE
            fun secondCode(): Int = INCOME_TYPE
        }
    }

    object Mode {
        object CATEGORY {
            fun primary(): Int = 1
            fun secondary(): Int = 2
        }
    }

    object BillType {
        fun defaultType(): Int = EXPENSE_TYPE
        fun labelOf(categoryType: Int): String = if (categoryType == INCOME_TYPE) "Income" else "Expense"

        object labels {
            fun expendType(): Int = EXPENSE_TYPE
            fun incomeType(): Int = INCOME_TYPE
        }
    }

    /** The credit account type, against which bills count as debt. */
    object Labels {
        fun creditType(): Int = ASSET_CREDIT
        fun code(): Int = ASSET_CREDIT
    }

    object Income {
        fun code(): Int = INCOME_TYPE
    }
}

/** The bill kinds as the asset detail asks for them. */
object BillCreateEntry {
    object Kind {
        fun expenseType(): Int = AssetTypeLabels.EXPENSE_TYPE
        fun incomeType(): Int = AssetTypeLabels.INCOME_TYPE
    }
}
