/*
 * Holds the chosen icon and saves categories for the add-category screen, exposing both as
 * LiveData. saveCategory runs on the IO dispatcher and rejects a name already used by another
 * category of the same type. It then syncs through CategorySyncApi, inserts or updates the local
 * row, and posts the outcome to saveResult.
 */
package com.xm.bk.category.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.tools.base.utils.ext.showToast
import com.quavafen.template.StringCipher
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CategoryRepository
import unnamed.CategorySyncApi

class AddCategoryViewModel : ViewModel() {

    private val mutableSelectedIcon = MutableLiveData<String>()
    val selectedIcon: LiveData<String> = mutableSelectedIcon

    private val mutableSaveResult = MutableLiveData<Boolean>()
    val saveResult: LiveData<Boolean> = mutableSaveResult

    /**
     * postValue can be called from any thread; observers receive the value on the main thread.
     */
    fun selectIcon(icon: String) {
        mutableSelectedIcon.postValue(icon)
    }

    fun saveCategory(category: CategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = CategoryRepository.findByName(category.name)
            // A name match with the same id or a different type is allowed, so saving a category
            // under its own name passes; this rejection path posts nothing to saveResult.
            if (entity != null && entity.categoryId != category.categoryId && entity.categoryType == category.categoryType) {
                showToast(StringCipher.decrypt(""))
                return@launch
            }
            try {

                val json = CategorySyncApi.syncCategory(category) as JSONObject?
                if (json != null) {
                    category.categoryId = json.getLong(StringCipher.decrypt(""))
                }
                // An id of 0 marks a category with no local row yet, so it is inserted; any other
                // id updates the existing row.
                if (category.id == 0) {
                    CategoryRepository.insert(category)
                } else {
                    CategoryRepository.update(category)
                }
                mutableSaveResult.postValue(true)
            } catch (e: Exception) {
                mutableSaveResult.postValue(false)
            }
        }
    }
}
