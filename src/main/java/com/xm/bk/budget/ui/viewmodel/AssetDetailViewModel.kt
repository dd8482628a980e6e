/*
 * ViewModel for one asset's detail screen: it keeps private MutableLiveData fields and exposes
 * each one through a getter typed as read-only LiveData. queryBillByAssetId turns a stream of
 * bills into totals, a balance and filtered lists. addNewAssetAccount and deleteAsset each make a
 * remote call and then a local database change, and report the outcome through their own Boolean
 * LiveData. All work runs in viewModelScope on Dispatchers.IO, so every value is published with
 * postValue.
 */
package com.xm.bk.budget.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity

import java.math.BigDecimal
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AssetRemoteApi
import unnamed.AssetRepository
import unnamed.BillCreateEntry
import unnamed.BillDbRepository
import unnamed.formatToWeekDate

class AssetDetailViewModel : ViewModel() {
    private val operationResult = MutableLiveData<Boolean>()
    private val balance = MutableLiveData<BigDecimal>()
    private val incomeTotal = MutableLiveData<BigDecimal>()
    private val expenseTotal = MutableLiveData<BigDecimal>()
    private val allBills = MutableLiveData<List<BillDetailBean>>()
    private val incomeBills = MutableLiveData<List<BillDetailBean>>()
    private val filteredBills = MutableLiveData<List<BillDetailBean>>()
    private val statusFlag = MutableLiveData<Boolean>()

    fun getOperationResult(): LiveData<Boolean> = operationResult

    fun getExpenseTotal(): LiveData<BigDecimal> = expenseTotal

    fun getFilteredBills(): LiveData<List<BillDetailBean>> = filteredBills

    fun getIncomeBills(): LiveData<List<BillDetailBean>> = incomeBills

    fun getIncomeTotal(): LiveData<BigDecimal> = incomeTotal

    fun getAllBills(): LiveData<List<BillDetailBean>> = allBills

    fun getBalance(): LiveData<BigDecimal> = balance

    fun getStatusFlag(): LiveData<Boolean> = statusFlag

    /**
     * The flow is collected for as long as viewModelScope lives, so each database emission
     * re-posts all six bill LiveData values. Calling this twice starts a second collector.
     */
    fun queryBillByAssetId(assetId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val billCategories = listOf(
                BillCreateEntry.Kind.expenseType(),
                BillCreateEntry.Kind.incomeType()
            )
            BillDbRepository.getBillsFlow(billCategories, assetId).collect {
                var totalExpense = BigDecimal(0.00)
                var totalIncome = BigDecimal(0.00)
                val result = HashMap<String, BigDecimal>()
                // Any bean whose categoryType is not the income kind is added to the expense
                // total, while filteredBills below keeps only the expense kind. Example: income
                // 100 and expense 30 give incomeTotal 100, expenseTotal 30 and balance 70.
                it.forEach { bean ->
                    if (bean.categoryType == BillCreateEntry.Kind.incomeType()) {
                        totalIncome = totalIncome.add(bean.amount)
                    } else {
                        totalExpense = totalExpense.add(bean.amount)
                    }
                    // dateTag is set on the beans themselves before the lists are posted, so
                    // observers receive beans that already carry it.
                    bean.dateTag = Date(bean.billDate).formatToWeekDate()
                }
                expenseTotal.postValue(totalExpense)
                incomeTotal.postValue(totalIncome)
                balance.postValue(totalIncome.subtract(totalExpense))
                incomeBills.postValue(
                    it.filter { bill ->
                        bill.categoryType == BillCreateEntry.Kind.incomeType()
                    }
                )
                filteredBills.postValue(
                    it.filter { bill ->
                        bill.categoryType == BillCreateEntry.Kind.expenseType()
                    }
                )
                allBills.postValue(it)
            }
        }
    }

    fun addNewAssetAccount(entity: AssetEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = AssetRemoteApi.uploadAsset(entity)
                // If the response is null, the safe call leaves assetId null, and that null is
                // stored on the entity.
                val assetId = response?.getLong(StringCipher.decrypt(""))
                entity.assetId = assetId
                // The entity is marked as synced before the local insert.
                entity.sync = true

                val database = DBManager.getDatabase()
                database.assetDao().insertAsset(entity)
                // True is posted only after both the upload and the insert complete; an exception
                // from either posts false instead.
                statusFlag.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                statusFlag.postValue(false)
            }
        }
    }

    fun deleteAsset(entity: AssetEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The remote call runs first, so if it throws, the local delete is skipped and
                // operationResult receives false.
                AssetRemoteApi.queryAsset(entity)
                AssetRepository.deleteAsset(entity)
                operationResult.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                operationResult.postValue(false)
            }
        }
    }
}
