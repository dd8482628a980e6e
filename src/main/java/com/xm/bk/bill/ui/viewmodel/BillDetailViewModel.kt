/*
 * Loads a single bill for display and deletes a bill while undoing its effect on a linked asset's
 * balance. Loading runs through TaskRunner and posts the repository result to billDetail, which
 * may be null. Deleting runs on the IO dispatcher in a fixed order: an optional remote query when
 * a uid exists, then the asset balance change, then the local bill delete. The outcome of the
 * delete is posted to deleteResult.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.xm.bk.model.db.bean.BillDetailBean
import com.obraren.tool.utils.TaskRunner

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AssetRemoteApi
import unnamed.AssetRepository
import unnamed.AssetTypeLabels
import unnamed.BillDbRepository
import unnamed.BillSync
import com.xm.bk.model.db.DefaultDataSeeder

class BillDetailViewModel : ViewModel() {

    private val _billDetail = MutableLiveData<BillDetailBean?>()
    val billDetail: LiveData<BillDetailBean?> = _billDetail

    private val _deleteResult = MutableLiveData<Boolean>()
    val deleteResult: LiveData<Boolean> = _deleteResult

    fun loadBillDetail(billId: String) {
        TaskRunner.submit ({
            // postValue is used because this runs off the main thread.
            _billDetail.postValue(BillDbRepository.getBillById(billId))
        })
    }

    /**
     * amount is applied with the opposite effect it had when recorded, so pass the bill's own
     * amount.
     */
    fun deleteBill(clientBillId: String, assetId: Long?, categoryType: Int, amount: BigDecimal) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (DefaultDataSeeder.getUid().isNotEmpty()) {
                    // A failure here does not stop the local delete
                    try {
                        BillSync.queryByKey(clientBillId)
                    } catch (e: Exception) {}
                }

                // Adjust the linked asset's balance by the deleted bill's amount
                assetId?.let { id ->
                    val assetEntity = AssetRepository.getAssetEntity(id) ?: return@let
                    // For example, deleting an income bill of 50 from a non-Labels asset holding
                    // 200 leaves 150, while a Labels asset goes from 200 to 250.
                    if (categoryType == AssetTypeLabels.Income.code()) {
                        if (assetEntity.assetType == AssetTypeLabels.Labels.code()) {
                            assetEntity.amount = assetEntity.amount.add(amount)
                        } else {
                            assetEntity.amount = assetEntity.amount.subtract(amount)
                        }
                    } else {
                        // For non-income bills the direction flips, so an expense of 50 on a
                        // non-Labels asset raises 200 to 250.
                        if (assetEntity.assetType == AssetTypeLabels.Labels.code()) {
                            assetEntity.amount = assetEntity.amount.subtract(amount)
                        } else {
                            assetEntity.amount = assetEntity.amount.add(amount)
                        }
                    }
                    // The changed entity is uploaded before the local save. An upload failure is
                    // ignored, so the local balance is still updated.
                    try {
                        AssetRemoteApi.uploadAsset(assetEntity)
                    } catch (e: Exception) {}
                    AssetRepository.updateAsset(assetEntity)
                }

                // This runs even when assetId is null or no asset entity is found.
                BillDbRepository.deleteBillByKey(clientBillId)
                _deleteResult.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                _deleteResult.postValue(false)
            }
        }
    }
}
