/*
 * Backs a category management screen. It streams top-level, child and hidden categories from
 * CategoryRepository into LiveData fields, each collected on the IO dispatcher inside
 * viewModelScope. It deletes a category by first calling CategorySyncApi and then removing local
 * rows. For most types it also removes the category's bills and reverses their amounts on the
 * affected assets. Reordering and delete-by-id run through TaskRunner instead of coroutines.
 */
package com.xm.bk.category.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bookkeeping.model.db.entity.BookCategoryEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.ProtectedUnPeekLiveData
import com.obraren.tool.utils.LogUtil
import com.obraren.tool.utils.TaskRunner
import com.xm.bookkeeping.model.db.entity.AssetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AssetBalanceHelper
import unnamed.AssetRemoteApi
import unnamed.AssetRepository
import unnamed.BillDbRepository
import unnamed.CategoryRepository
import unnamed.CategorySyncApi
import unnamed.SuspendRecordWriter

class CategoryManageViewModel : ViewModel() {

    private val categoryList = ProtectedUnPeekLiveData<List<CategoryEntity>>()
    fun getCategoryList(): ProtectedUnPeekLiveData<List<CategoryEntity>> = categoryList
    fun loadCategoryList(categoryType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            CategoryRepository.getCategoryFlowByTypes(listOf(categoryType))
                .collect {
                    if (it != null) {

                        // Child counts are fetched again on every emission and matched by parent
                        // id, so each top-level entity gets the count of its own children before
                        // the list is posted.
                        CategoryRepository.getCategoryChildCounts().forEach { resultChildCount ->
                            for (categoryEntityItem in it) {
                                if (categoryEntityItem.categoryId
                                    == resultChildCount.categoryParentId
                                ) {
                                    // Stores one less than the reported count, so a parent
                                    // reported with 4 children shows 3.
                                    categoryEntityItem.childCount = resultChildCount.childCount - 1
                                    break
                                }
                            }

                        }

                        categoryList.postValue(it)
                    }
                }
        }
    }

    private val childCategoryList = ProtectedUnPeekLiveData<List<CategoryEntity>>()
    fun getChildCategoryList(): ProtectedUnPeekLiveData<List<CategoryEntity>> = childCategoryList

    private var loadJob: Job? = null
    fun loadChildCategoryList(parentId: Long) {

        // Cancelling the earlier collection means only the most recently requested parent keeps
        // posting to childCategoryList. Without it, an older flow could overwrite the newer list.
        loadJob?.cancel()

        loadJob = viewModelScope.launch(Dispatchers.IO) {
            CategoryRepository.getChildCategoryFlow(parentId).collect {
                if (it != null) {
                    childCategoryList.postValue(it)
                }
            }
        }
    }

    private val deleteResult = ProtectedUnPeekLiveData<Boolean>()
    fun getDeleteResult(): ProtectedUnPeekLiveData<Boolean> = deleteResult

    /**
     * 删除分类
     *
     * @param type       分类类型
     * @param categoryEntity 分类实体
     */
    fun delete(type: Int, categoryEntity: CategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {

            try {

                // The remote call runs first. If it throws, no local category or bill is touched,
                // and the catch block posts false.
                CategorySyncApi.uploadDeletion(type, categoryEntity)

                // 类型 2 只删除分类，不处理账单
                if (type == 2) {
                    deleteCategory(categoryEntity)
                } else {
                    deleteCategory(categoryEntity)
                    deleteBill(categoryEntity)
                }

                // True is posted only after every step has finished without an exception. Any
                // exception from the remote call or the local deletes posts false instead.
                deleteResult.postValue(true)
            } catch (e: Exception) {
                deleteResult.postValue(false)
            }
        }
    }

    private val hideCategoryList = ProtectedUnPeekLiveData<List<CategoryEntity>>()
    fun getHideCategoryList(): ProtectedUnPeekLiveData<List<CategoryEntity>> = hideCategoryList
    fun loadHideCategoryList(categoryType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            CategoryRepository.getHideCategoryFlow(categoryType)
                .collect {
                    if (it != null) {
                        hideCategoryList.postValue(it)
                    }
                }
        }
    }

    /**
     * 删除
     *
     * @param categoryEntity 类别实体
     * @throws Exception 异常
     */
    private suspend fun deleteCategory(categoryEntity: CategoryEntity) {
        // Non-default categories are always marked deleted. Only first-level ones also have their
        // record removed.
        if (!categoryEntity.isDefault) {
            if (categoryEntity.levelFirst) {
                CategoryRepository.markCategoryDeleted(categoryEntity.categoryId)
                CategoryRepository.deleteCategoryRecord(categoryEntity.categoryId)
            } else {
                CategoryRepository.markCategoryDeleted(categoryEntity.categoryId)
            }
        } else {

            // 默认分类：先记录删除信息，再删除分类
            val entity = BookCategoryEntity(
                DefaultDataSeeder.getUserId(),
                DefaultDataSeeder.getCurrentBookId(),
                categoryId = categoryEntity.categoryId
            )
            SuspendRecordWriter.insert(entity)
            CategoryRepository.deleteCategoryRecord(categoryEntity.categoryId)
        }
    }

    /**
     * 删除账单
     *
     * @param categoryEntity 类别实体
     * @throws Exception 异常
     */
    private suspend fun deleteBill(categoryEntity: CategoryEntity) {
        // Used only as the list index of the first bill, which seeds the current asset.
        val billIdsInsert = 0
        var assetIdInsert: Long
        val billEntities: MutableList<Bill> = ArrayList()

        // Second-level categories load bills by category id. First-level categories use the
        // for-day query instead.
        if (!categoryEntity.levelFirst) {
            billEntities.addAll(BillDbRepository.getBillEntities(categoryEntity.categoryId))
        } else {
            billEntities.addAll(BillDbRepository.getBillEntitiesForDay(categoryEntity.categoryId))
        }
        if (billEntities.isEmpty()) {
            return
        }
        assetIdInsert = billEntities[billIdsInsert].assetId
        var assetsEntity = AssetRepository.getAssetEntity(billEntities[billIdsInsert].assetId)
        // Bills are processed in list order. The cached asset is saved and replaced each time a
        // bill's assetId differs from the previous one. For example, assets A, A, B apply two
        // changes to A, save A, then apply one to B.
        for (billEntity in billEntities) {
            if (assetIdInsert != billEntity.assetId) {
                saveAsset(assetsEntity)
                assetIdInsert = billEntity.assetId
                assetsEntity = AssetRepository.getAssetEntity(billEntity.assetId)
            }
            // If an asset row is missing, its bills are skipped, but the bills are still deleted
            // at the end.
            if (assetsEntity != null) {
                AssetBalanceHelper.applyChange(
                    assetsEntity,
                    billEntity.amount,
                    billEntity.categoryType,
                    true
                )
            }
        }
        // Saves the last asset group, which the loop never flushes because no later bill changes
        // the id.
        saveAsset(assetsEntity)
        // Bills are deleted only after all asset balances have been adjusted and saved.
        BillDbRepository.deleteBill(categoryEntity.categoryId)
    }

    private suspend fun saveAsset(assetsEntity: AssetEntity?) {
        if (assetsEntity != null) {
            try {
                AssetRemoteApi.uploadAsset(assetsEntity)
            } catch (e: Exception) {
                LogUtil.log(StringCipher.decrypt("") + e.message)
            }
            AssetRepository.updateAsset(assetsEntity)
        }
    }

    fun deleteCategoryById(id: Long) {
        // Runs on TaskRunner rather than viewModelScope, so no result is reported back.
        TaskRunner.execute { removeCategory(id) }
    }

    /**
     * 根据 id 删除
     */
    private fun removeCategory(id: Long) {
        SuspendRecordWriter.deleteById(id)
    }

    fun sortCategories(list: List<CategoryEntity>) {
        TaskRunner.execute { saveSortedCategories(list) }
    }

    /**
     * 保存排序
     */
    private fun saveSortedCategories(list: List<CategoryEntity>) {
        val array: MutableList<CategoryEntity> = ArrayList()
        for (entity in list) {
            // Entries with categoryId -1 are left out and get no sort value.
            if (entity.categoryId != -1L) {
                array.add(entity)
            }
        }
        var sort = 0
        for (entity in array) {
            // Numbering starts at 1 and follows list order. For a list of three entries whose
            // middle id is -1, the remaining two get 1 and 2.
            entity.sort = ++sort
        }
        // Only the filtered entries are passed on, all in one call.
        CategoryRepository.updateSortOrder(*array.toTypedArray())
    }

}
