/*
 * Holds the asset screen's state in LiveData fields that the UI reads through getters, and fills
 * them from coroutines in viewModelScope. getMyAssets collects the user's assets from
 * AssetRepository and sorts them by three AssetTypeLabels types into asset and debt totals and
 * three AssetGroup entries. addNewAssetAccount uploads an entity, stores it locally with the id
 * the server returns, and posts success or failure. loadLegend posts a fixed list of label pairs
 * for a type. Every write uses postValue because it may run off the main thread.
 */
package com.xm.bk.budget.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AssetConstants.AssetTypeLabels
import unnamed.AssetGroup
import unnamed.AssetRemoteApi
import unnamed.AssetRepository

class AssetViewModel : ViewModel() {

    /**
     * These are private mutable holders; the getters return them typed as LiveData, so only this
     * class can post values.
     */
    private val assetGroups = MutableLiveData<List<AssetGroup>>()
    private val netWorth = MutableLiveData<BigDecimal>()
    private val totalAssets = MutableLiveData<BigDecimal>()
    private val totalDebts = MutableLiveData<BigDecimal>()
    private val saveResult = MutableLiveData<Boolean>()
    private val legend = MutableLiveData<List<Pair<String, String>>>()

    fun getLegend(): LiveData<List<Pair<String, String>>> {
        return legend
    }

    /**
     * Posts eight pairs for the first type, five for the third and three for the second; any other
     * type posts nothing and leaves the previous legend in place.
     */
    fun loadLegend(assetType: Int) {
        if (assetType == AssetTypeLabels.firstType()) {
            legend.postValue(
                listOf(
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt(""))
                )
            )
        } else if (assetType == AssetTypeLabels.thirdType()) {
            legend.postValue(
                listOf(
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt(""))
                )
            )
        } else if (assetType == AssetTypeLabels.secondType()) {
            legend.postValue(
                listOf(
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt("")),
                    Pair(StringCipher.decrypt(""), StringCipher.decrypt(""))
                )
            )
        }
    }

    fun getSaveResult(): LiveData<Boolean> {
        return saveResult
    }

    fun addNewAssetAccount(assetEntity: AssetEntity) {
        // Runs on the IO dispatcher because both the network upload and the database insert are
        // blocking calls.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 先提交到服务器同步
                val response = AssetRemoteApi.uploadAsset(assetEntity)

                // 获取服务端生成的pk
                val id = response?.getLong(StringCipher.decrypt(""))
                // The id comes from the upload response; if that response is null, the ?. call
                // yields null and null is what gets stored.
                assetEntity.assetId = id
                assetEntity.sync = true
                // The local insert runs only after the upload has returned without throwing, so
                // the stored row is marked as synced.
                DBManager.getDatabase().assetDao().insertAsset(assetEntity)

                saveResult.postValue(true)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Any exception from the upload or the insert ends up here and observers receive
                // false; if the upload threw, nothing is inserted.
                saveResult.postValue(false)
            }
        }

    }

    fun getAssetGroups(): LiveData<List<AssetGroup>> {
        return assetGroups
    }

    fun getNetWorth(): LiveData<BigDecimal> {
        return netWorth
    }

    fun getTotalAssets(): LiveData<BigDecimal> {
        return totalAssets
    }

    fun getTotalDebts(): LiveData<BigDecimal> {
        return totalDebts
    }

    fun getMyAssets() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission of the flow recomputes every total from zero, since the accumulators
            // are declared inside the collect lambda. The collector keeps running until
            // viewModelScope is cancelled, and each call to this method starts another one.
            AssetRepository.queryMyAssets(DefaultDataSeeder.getUserId()).collect {
                // 计算净资产、总债务、总资产
                var sumAsset = BigDecimal(0.0)
                var sumDebt = BigDecimal(0.0)
                var assetExcludeFixedAsset = BigDecimal(0.0)
                var assetDeposit = BigDecimal(0.0)
                var debtFixedAsset = BigDecimal(0.0)
                var debtDeposit = BigDecimal(0.0)

                val assetExcludeFixedAssetList = mutableListOf<AssetEntity>()
                val depositList = mutableListOf<AssetEntity>()
                val debtFixedAssetList = mutableListOf<AssetEntity>()
                val debtDepositList = mutableListOf<AssetEntity>()
                val assetGroups = mutableListOf<AssetGroup>()


                // Items whose type matches none of the three labels add to no total and no group.
                // Example: first-type amounts of 100 and 50, a second-type amount of 30 and a
                // third-type amount of 40 give total assets of 180, total debts of 40 and net
                // worth of 140.
                it.forEach { item ->
                    if (item.assetType == AssetTypeLabels.firstType()) {
                        sumAsset += item.amount
                        assetExcludeFixedAsset += item.amount
                        assetExcludeFixedAssetList.add(item)
                    } else if (item.assetType == AssetTypeLabels.secondType()) {
                        sumAsset += item.amount
                        assetDeposit += item.amount
                        depositList.add(item)
                    } else if (item.assetType == AssetTypeLabels.thirdType()) {
                        sumDebt += item.amount
                        debtFixedAsset += item.amount
                        debtFixedAssetList.add(item)
                    }
                }

                totalAssets.postValue(sumAsset)
                totalDebts.postValue(sumDebt)
                netWorth.postValue(sumAsset - sumDebt)


                // Groups are added in the order first, third, second, and each carries its
                // subtotal as a Float; in the example above these are 150, 40 and 30.
                assetGroups.add(
                    AssetGroup(
                        StringCipher.decrypt(""),
                        AssetTypeLabels.firstType(),
                        assetExcludeFixedAsset.toFloat(),
                        assetExcludeFixedAssetList
                    )
                )
                assetGroups.add(
                    AssetGroup(
                        StringCipher.decrypt(""),
                        AssetTypeLabels.thirdType(),
                        debtFixedAsset.toFloat(),
                        debtFixedAssetList
                    )
                )

                assetGroups.add(
                    AssetGroup(
                        StringCipher.decrypt(""),
                        AssetTypeLabels.secondType(),
                        assetDeposit.toFloat(),
                        depositList
                    )
                )

                // The qualified name is needed because the local list shadows the field of the
                // same name.
                this@AssetViewModel.assetGroups.postValue(assetGroups)
            }
        }
    }

}
