/*
 * Saves, clears and deletes budgets for one month. Whether the save is for the month total or for
 * one category depends on whether selectedCategory is set. Each save runs on the IO dispatcher in
 * viewModelScope: it finds the local record for budgetDate, uploads it through BudgetSyncApi,
 * takes the id the server returns, saves locally and reports the result through saveResult.
 * budgetDate must be set before any call.
 */
package com.xm.bk.budget.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.data.Budget
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.ProtectedUnPeekLiveData
import com.obraren.tool.utils.PreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BudgetSyncApi
import unnamed.CategoryRepository
import unnamed.RecordRepository
import java.math.BigDecimal
import java.util.ArrayList

class AddBudgetViewModel : ViewModel() {

    /**
     * Key for every repository lookup; it starts empty, so it must be assigned before saving or
     * clearing.
     */
    var budgetDate: String = ""

    val categories = MutableLiveData<ArrayList<CategoryEntity>>()
    /**
     * Gets true after the upload and local save succeed, and false on failure or a failed
     * precondition; postValue is used because it is posted from background threads.
     */
    var saveResult = ProtectedUnPeekLiveData<Boolean>()

    var selectedCategory: CategoryEntity?  = null

    fun saveBudget(money: String) {
        if (selectedCategory == null) {
            // 月度总预算
            addOrUpdateMonthBudget(money)
        } else {
            // 分类预算
            addOrUpdateCategoryBudget(money)
        }

    }

    /**
     * A category budget needs an existing month total as its parent; without one, false is posted.
     * A new entity is built only when no record exists for this date and category.
     */
    private fun addOrUpdateCategoryBudget(money: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val monthTotalBudget =
                RecordRepository.findByKey(
                    budgetDate,
                )
            if (monthTotalBudget == null || selectedCategory == null) {
                saveResult.postValue(false)
                return@launch
            }
            val budgetEntity = RecordRepository.findByKeyAndId(
                budgetDate,
                selectedCategory!!.categoryId
            ) ?: BudgetEntity(
                userId = DefaultDataSeeder.getUserId(),
                bookId = DefaultDataSeeder.getCurrentBookId(),
                budgetParentId = monthTotalBudget.budgetId,
                budgetId = null,
                levelFirst = false,
                categoryId = selectedCategory?.categoryId,
                categoryParentId = selectedCategory?.categoryParentId,
                budgetDate = budgetDate
            )
            budgetEntity.budgetAmount = BigDecimal(money)
            try {
                // The id returned by the server overwrites budgetId, so the local copy is keyed
                // like the server record.
                val jsonObject = BudgetSyncApi.upload(budgetEntity) as JSONObject?
                val categoryBudget = jsonObject?.getLong(StringCipher.decrypt(""))
                budgetEntity.budgetId = categoryBudget

                // 保存到本地
                RecordRepository.save(
                    budgetEntity,
                )

                // If the amount returned for the total's id exceeds the total, the total is raised
                // to match. For example, a total of 1000 and a returned 1200 give a leftover of
                // -200, so the total becomes 1200 and is uploaded again.
                val value = RecordRepository.getAmountById(monthTotalBudget.budgetId!!)
                if (value != null) {
                    val leftBudget = monthTotalBudget.budgetAmount.subtract(value)
                    // True only when the leftover is below zero; a leftover of exactly zero leaves
                    // the total unchanged.
                    val equalsZero = leftBudget < BigDecimal(0)
                    if (equalsZero) {
                        // 剩余总预算小于 0 时更新总预算
                        monthTotalBudget.budgetAmount = value
                        // A failure to update the total is only logged, and the category save
                        // still reports true.
                        try {
                            BudgetSyncApi.upload(monthTotalBudget)
                            RecordRepository.save(
                                monthTotalBudget,
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                saveResult.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.postValue(false)
            }
        }
    }


    /**
     * An empty uid shows a toast and posts false at once, on the calling thread.
     */
    private fun addOrUpdateMonthBudget(money: String) {
        if (DefaultDataSeeder.getUid().isEmpty()) {
            showToast(StringCipher.decrypt(""))
            saveResult.postValue(false)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val budgetEntity = RecordRepository.findByKey(budgetDate)
                ?: BudgetEntity(
                    userId = DefaultDataSeeder.getUserId(),
                    bookId = DefaultDataSeeder.getCurrentBookId(),
                    budgetParentId = null,
                    budgetId = null,
                    levelFirst = true,
                    categoryId = null,
                    categoryParentId = null,
                    budgetDate = budgetDate
                )
            budgetEntity.budgetAmount = BigDecimal(money)
            // A non-null budgetId means an existing total is being edited. An amount below the
            // value returned for that id, such as 500 against 600, shows a toast and returns
            // without posting saveResult.
            if (budgetEntity.budgetId != null) {
                // 如果本地保证这个数据，说明此次为更新数据
                // 更新数据时，更新逻辑可以不变，但是需要判断更新数据的值小于此月度已使用预算，如果是，则提示
                val value = RecordRepository.getAmountById(budgetEntity.budgetId!!)
                if (value != null) {
                    val lessThanZero = budgetEntity.budgetAmount.subtract(value) < BigDecimal(0)
                    if (lessThanZero) {
                        showToast(StringCipher.decrypt(""))
                        return@launch
                    }
                }
            }
            try {
                val jsonObject = BudgetSyncApi.upload(budgetEntity) as JSONObject?
                budgetEntity.budgetId = jsonObject?.getLong(StringCipher.decrypt(""))
                // Stores the month's date and amount as a Budget in preferences before the local
                // save.
                PreferenceUtils.put(StringCipher.decrypt(""), Budget(budgetEntity.budgetDate, budgetEntity.budgetAmount.toString()))
                RecordRepository.save(
                    budgetEntity,
                )

                saveResult.postValue(true)
            } catch (e: Exception) {
                saveResult.postValue(false)
                e.printStackTrace()
            }
        }
    }


    /**
     * The server delete runs first; if it throws, the local record is kept. This coroutine posts
     * no saveResult.
     */
    fun clearBudget() {
        if (DefaultDataSeeder.getUid().isEmpty()) {
            showToast(StringCipher.decrypt(""))
            saveResult.postValue(false)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // 删除这个月的预算
            val entityByKey = RecordRepository.findByKey(budgetDate)
            if (entityByKey == null) return@launch
            // 服务器删除
            try {
                BudgetSyncApi.delete(entityByKey.budgetId!!)
            } catch (e: Exception) {
                // 出现异常
                return@launch
            }
            // 本地删除
            try {
                // The amount is zeroed and saved before removal, and local errors are ignored
                // without a trace.
                entityByKey.budgetAmount = BigDecimal(0.00f.toDouble())
                RecordRepository.save(
                    entityByKey
                )
                RecordRepository.removeById(entityByKey.budgetId!!)
            } catch (e: Exception) {

            }

        }
    }

    /**
     * The server delete runs first; if it throws, the local delete is skipped and the error is
     * only logged.
     */
    fun clearSelectedBudget(budgetId: Long?) {
        if (DefaultDataSeeder.getUid().isEmpty()) {
            showToast(StringCipher.decrypt(""))
            saveResult.postValue(false)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (budgetId == null) return@launch
            // 服务器删除
            try {
                BudgetSyncApi.delete(budgetId)
                // 本地删除
                RecordRepository.deleteById(budgetId)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * collect suspends, so each list the flow emits for this type is posted again until the flow
     * ends or viewModelScope is cancelled.
     */
    fun loadCategoryList(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            CategoryRepository.observeByTypes(listOf(type)).collect(CategoryListCollector(this@AddBudgetViewModel))
        }
    }

}
