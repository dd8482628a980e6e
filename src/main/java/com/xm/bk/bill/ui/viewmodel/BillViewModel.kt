/*
 * Holds the bookkeeping screen's state as LiveData, runs all database and network work on
 * Dispatchers.IO inside viewModelScope, and publishes results with postValue. Saving a bill tries
 * an upload when a uid is present, adjusts the linked asset balances through AssetBalanceHelper,
 * saves each asset remotely and locally, and only then writes the bill and posts true to
 * saveResult. The budget and month-list queries collect flows and keep their Job, so a new query
 * cancels the previous collection. The month query derives totals, per-type lists and a date tag
 * from each emitted bill list.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bookkeeping.model.db.entity.BudgetEntity

import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import unnamed.AssetBalanceHelper
import unnamed.AssetRemoteApi
import unnamed.AssetRepository
import unnamed.AssetTypeLabels
import unnamed.BillDbRepository
import unnamed.BillSync
import unnamed.LocalDbRepository
import unnamed.RecordRepository
import unnamed.TimeRangeHelper
import unnamed.formatToWeekDate

class BillViewModel : ViewModel() {
    private val _saveResult = MutableLiveData<Boolean>()
    val saveResult: LiveData<Boolean> = _saveResult
    private val _bookName = MutableLiveData<String>()
    val bookName: LiveData<String> = _bookName
    private val _asset = MutableLiveData<AssetEntity>()
    val asset: LiveData<AssetEntity> = _asset

    private val _budget = MutableLiveData<BudgetEntity>()
    val budget: LiveData<BudgetEntity> get() = _budget
    private val _expenseTotal = MutableLiveData<BigDecimal>()
    val expenseTotal: LiveData<BigDecimal> get() = _expenseTotal
    private val _expenseList = MutableLiveData<List<BillDetailBean>>()
    private val _incomeTotal = MutableLiveData<BigDecimal>()
    val expenseList: LiveData<List<BillDetailBean>> get() = _expenseList
    val incomeTotal: LiveData<BigDecimal> get() = _incomeTotal
    private val _incomeList = MutableLiveData<List<BillDetailBean>>()
    val incomeList: LiveData<List<BillDetailBean>> get() = _incomeList
    private val _billList = MutableLiveData<List<BillDetailBean>>()
    val billList: LiveData<List<BillDetailBean>> get() = _billList
    private val _balanceTotal = MutableLiveData<BigDecimal>()
    val balanceTotal: LiveData<BigDecimal> get() = _balanceTotal

    /**
     * Handle of the running budget collection, so queryBudget can cancel it and only one date key
     * feeds _budget.
     */
    private var budgetJob: Job? = null

    /**
     * Handle of the running month-list collection, replaced on each queryBillListByMonth call.
     */
    private var billListJob: Job? = null

    /**
     * 保存资产+本地数据
     */
    private suspend fun saveAssets(entity: AssetEntity) {
        // An upload failure is only logged, so the local save below still runs and the local
        // balance stays in step with the bill.
        try {
            AssetRemoteApi.uploadAsset(entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AssetRepository.saveLocally(entity)
    }

    /**
     * 查询账本
     */
    fun queryBooks() {
        viewModelScope.launch(Dispatchers.IO) {
            // If no book is found, null is posted to bookName.
            val book = LocalDbRepository.getById()
            _bookName.postValue(book?.name)
        }
    }

    /**
     * 查询预算
     */
    fun queryBudget(dateStr: String) {
        // collect does not return while the flow stays open, so without this cancel each call
        // would leave another collector posting into _budget.
        budgetJob?.cancel()
        budgetJob = viewModelScope.launch(Dispatchers.IO) {
            RecordRepository.observeAllByKey(dateStr).collect { budget ->
                _budget.postValue(budget)
            }
        }
    }

    /**
     * 新建账单
     */
    fun addBill(billEntity: Bill) {
        viewModelScope.launch(Dispatchers.IO) {
            // Upload is tried only when a uid is set; otherwise, or when it throws,
            // billEntity.sync keeps its current value.
            if (DefaultDataSeeder.getUid().isNotEmpty()) {
                try {
                    val sync = BillSync.uploadBill(billEntity)
                    // A null result from uploadBill counts as not synced.
                    billEntity.sync = sync == true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A bill with no assetId, or whose asset is not found, skips the balance change but is
            // still inserted.
            val entity = billEntity.assetId?.let { AssetRepository.findById(it) }
            entity?.let { entity1 ->
                AssetBalanceHelper.applyChange(
                    entity1,
                    billEntity.amount,
                    billEntity.categoryType
                )
                saveAssets(entity1)
            }
            // The bill is written after the asset update, and saveResult is posted true even when
            // the upload failed.
            BillDbRepository.insertBillEntity(billEntity)
            _saveResult.postValue(true)
        }
    }

    /**
     * 编辑账单
     */
    fun editBill(oldAmount: BigDecimal, oldAssetsId: Long?, billEntity: Bill) {
        viewModelScope.launch(Dispatchers.IO) {
            if (DefaultDataSeeder.getUid().isNotEmpty()) {
                try {
                    val sync = BillSync.uploadBill(billEntity)
                    billEntity.sync = sync == true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val oldEntity =
                if (oldAssetsId != null) AssetRepository.findById(oldAssetsId) else null
            val newEntity =
                if (billEntity.assetId != null) AssetRepository.findById(billEntity.assetId!!) else null
            // If both the old and new asset are null, no branch matches and only the bill row is
            // updated.
            when {
                oldEntity == null && newEntity != null -> {
                    AssetBalanceHelper.applyChange(
                        newEntity,
                        billEntity.amount,
                        billEntity.categoryType
                    )
                    saveAssets(newEntity)
                }

                // The bill no longer has an asset, so only the old asset is adjusted, by oldAmount
                // with the trailing true argument.
                oldEntity != null && newEntity == null -> {
                    AssetBalanceHelper.applyChange(
                        oldEntity,
                        oldAmount,
                        billEntity.categoryType,
                        true
                    )
                    saveAssets(oldEntity)
                }

                // Reached only when both assets exist, because the branch above already handled a
                // null newEntity, so the !! below holds.
                oldEntity != null -> {
                    if (oldEntity.assetId == newEntity!!.assetId) {
                        // Same asset, so only the change is applied: an old amount of 30 and a new
                        // one of 50 give 20, and a new amount of 20 gives -10.
                        val diff = billEntity.amount.subtract(oldAmount)
                        AssetBalanceHelper.applyChange(
                            newEntity,
                            diff,
                            billEntity.categoryType
                        )
                        saveAssets(newEntity)
                    } else {
                        // Different assets: the old one gets oldAmount with the true argument,
                        // then the new one gets the full new amount, and each is saved on its own.
                        AssetBalanceHelper.applyChange(
                            oldEntity,
                            oldAmount,
                            billEntity.categoryType,
                            true
                        )
                        saveAssets(oldEntity)

                        AssetBalanceHelper.applyChange(
                            newEntity,
                            billEntity.amount,
                            billEntity.categoryType
                        )
                        saveAssets(newEntity)
                    }
                }
            }
            BillDbRepository.updateBillEntity(billEntity)
            _saveResult.postValue(true)
        }
    }

    fun queryAsset(assetId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts null when no asset has this id.
            val entity = AssetRepository.findById(assetId)
            _asset.postValue(entity)
        }
    }

    /**
     * 查询账单列表
     */
    fun queryBillListByMonth(categoryType: Int? = null, datetime: Long) {
        billListJob?.cancel()
        billListJob = viewModelScope.launch(Dispatchers.IO) {
            // The first two elements of the returned list are used as the start and end bounds of
            // the query.
            val list = TimeRangeHelper.monthRange(datetime)
            val start = list[0]
            val end = list[1]
            // A null categoryType queries the expense and income codes together.
            val categoryTypes = if (categoryType != null) listOf(
                categoryType
            ) else listOf(
                AssetTypeLabels.Kind.expenseCode(), AssetTypeLabels.Kind.incomeCode()
            )
            // distinctUntilChanged skips an emission equal to the previous one, so the totals are
            // not recomputed.
            BillDbRepository.getBillsFlowInRange(categoryTypes, start, end).distinctUntilChanged()
                .collect {
                    var sumIncome = BigDecimal(StringCipher.decrypt(""))
                    var sumExpense = BigDecimal(StringCipher.decrypt(""))
                    val dateSumExpense = HashMap<String, BigDecimal>()
                    for (bill in it) {
                        // Any bill whose type is not the income code is added to the expense
                        // total.
                        if (bill.categoryType == AssetTypeLabels.Kind.incomeCode()) {
                            sumIncome = sumIncome.add(bill.amount)
                        } else {
                            sumExpense = sumExpense.add(bill.amount)
                        }
                        // dateTag is set on the bill objects themselves, so every list posted
                        // below carries it.
                        bill.dateTag = Date(bill.billDate).formatToWeekDate()
                    }
                    _expenseTotal.postValue(sumExpense)
                    _incomeTotal.postValue(sumIncome)
                    // For example, income of 500 and expense of 320 post a balance of 180.
                    _balanceTotal.postValue(sumIncome.subtract(sumExpense))
                    _incomeList.postValue(it.filter { it.categoryType == AssetTypeLabels.Kind.incomeCode() })
                    _expenseList.postValue(it.filter { it.categoryType == AssetTypeLabels.Kind.expenseCode() })
                    // The full list is posted unfiltered, with both types when no categoryType was
                    // given.
                    _billList.postValue(it)
                }
        }
    }
}
