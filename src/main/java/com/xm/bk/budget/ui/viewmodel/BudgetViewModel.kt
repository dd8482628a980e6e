/*
 * Publishes a month's overall budget, its per-category budgets and the month's total expense as
 * LiveData, each filled by a coroutine on Dispatchers.IO that collects a repository flow keyed by
 * budgetKey. Category budgets are cached in categoryBudgetList, and their usedAmount is summed
 * from the month's bill totals, with sub-category sums counted toward the parent. When the month
 * expense emits after the category budgets have loaded, the category load restarts so that used
 * amounts follow new bills.
 */
package com.xm.bk.budget.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.bean.BudgetBean
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AssetTypeLabels
import unnamed.BillDbRepository
import unnamed.RecordRepository
import unnamed.TimeRangeHelper
import java.math.BigDecimal
import java.text.SimpleDateFormat

class BudgetViewModel : ViewModel() {

    /**
     * Each load cancels its previous job before relaunching, so only the latest key's flow posts
     * values.
     */
    private var budgetJob: Job? = null
    private var categoryBudgetJob: Job? = null
    private var monthExpenseJob: Job? = null

    private val currentBudgetLiveData = MutableLiveData<BudgetEntity>()

    fun getCurrentBudgetLiveData(): LiveData<BudgetEntity> {
        return currentBudgetLiveData
    }

    private val categoryBudgetsLiveData = MutableLiveData<List<BudgetBean>>()

    fun getCategoryBudgetsLiveData(): LiveData<List<BudgetBean>> {
        return categoryBudgetsLiveData
    }

    private val monthExpenseLiveData = MutableLiveData<BigDecimal>()

    fun getMonthExpenseLiveData(): LiveData<BigDecimal> {
        return monthExpenseLiveData
    }

    fun loadCurrentBudget(budgetKey: String) {
        budgetJob?.cancel()
        budgetJob = viewModelScope.launch(Dispatchers.IO) {
            RecordRepository.observeAllByKey(budgetKey).collect {
                currentBudgetLiveData.postValue(it)
            }
        }
    }

    fun loadCategoryBudgets(budgetKey: String) {
        categoryBudgetJob?.cancel()
        categoryBudgetJob = viewModelScope.launch(Dispatchers.IO) {
            // Each emission replaces the whole cached list before the amounts are recomputed, so
            // removed budgets drop out.
            RecordRepository.observeByKey(budgetKey).collect {
                categoryBudgetList.clear()
                categoryBudgetList.addAll(it)
                updateCategoryBudgetAmounts(budgetKey)
            }
        }
    }

    fun loadMonthExpense(budgetKey: String) {
        monthExpenseJob?.cancel()
        monthExpenseJob = viewModelScope.launch(Dispatchers.IO) {
            val simpleDateFormat = SimpleDateFormat(StringCipher.decrypt(""))
            // The first two values returned for the parsed time bound the bill queries, both here
            // and in updateCategoryBudgetAmounts.
            val list = TimeRangeHelper.getMonthRange(simpleDateFormat.parse(budgetKey).time)
            BillDbRepository.getTotalAmount(listOf(AssetTypeLabels.Type.TYPE_BALANCE_TO_PAY.value), list[0], list[1])
                .collect {
                    monthExpenseLiveData.postValue(it)
                    // An empty list means the category budgets are not loaded yet, so there is
                    // nothing to recompute.
                    if (categoryBudgetList.isNotEmpty()) {
                        loadCategoryBudgets(budgetKey)
                    }
                }
        }
    }

    private suspend fun updateCategoryBudgetAmounts(budgetKey: String) {
        val simpleDateFormat = SimpleDateFormat(StringCipher.decrypt(""))
        val list = TimeRangeHelper.getMonthRange(simpleDateFormat.parse(budgetKey).time)
        val ids = mutableListOf<Long>()
        // Maps each category id to its budget bean so that a bill sum finds its budget directly;
        // if an id appears twice, the last bean is kept.
        val sums = mutableMapOf<Long, BudgetBean>()
        for (info in categoryBudgetList) {
            sums[info.categoryId] = info
            ids.add(info.categoryId)
        }
        val list2 = BillDbRepository.getCategorySums(ids, list[0], list[1])
        // A sub-category's sum counts toward its parent category's budget
        for (sum in list2) {
            // For example, a sum of 30 whose parent id is 5 adds 30 to the budget for category 5,
            // and a top-level sum for id 7 counts only if 7 has a budget; other sums are dropped.
            if (sum.categoryParentId != null) {
                if (sums.containsKey(sum.categoryParentId)) {
                    sums[sum.categoryParentId]?.let {
                        it.usedAmount = (it.usedAmount ?: BigDecimal(0)) + sum.amount
                    }
                }
            } else if (sums.containsKey(sum.categoryId)) {
                sums[sum.categoryId]?.let {
                    it.usedAmount = (it.usedAmount ?: BigDecimal(0)) + sum.amount
                }
            }
        }
        sums.clear()
        // Posts a copy so that observers never see the later clear and addAll on the cached list.
        categoryBudgetsLiveData.postValue(categoryBudgetList.toList())
    }

    private val categoryBudgetList = mutableListOf<BudgetBean>()

}
