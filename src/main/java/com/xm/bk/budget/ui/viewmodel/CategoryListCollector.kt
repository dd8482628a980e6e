/*
 * Passes each category list that the flow emits to the view model's categories LiveData; null or
 * empty lists are dropped, so the previous list stays shown.
 */
package com.xm.bk.budget.ui.viewmodel

import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class CategoryListCollector(private val viewModel: AddBudgetViewModel) : FlowCollector<List<CategoryEntity>?> {
    override suspend fun emit(value: List<CategoryEntity>?) {
        if (value.isNullOrEmpty()) {
            return
        }
        viewModel.categories.postValue(value as ArrayList<CategoryEntity>?)
    }

}
