package com.xm.bk.budget.data

/** The month budget last saved (its year-month and amount), kept in preferences by AddBudgetViewModel. */
data class Budget(val budgetDate: String, val amount: String)
