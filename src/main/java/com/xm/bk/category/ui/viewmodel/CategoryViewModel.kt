package com.xm.bk.category.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.CategoryRepository

/**
 * Categories for the picker (CategoryFragment) and the select dialog (CategoryDialog): the
 * first-level list of some types, the preselected category, and the children of one parent.
 */
class CategoryViewModel : ViewModel() {

    private val mutableCategoryList = MutableLiveData<List<CategoryEntity>>()
    val categoryList: LiveData<List<CategoryEntity>> = mutableCategoryList

    private val mutableChildCategoryList = MutableLiveData<List<CategoryEntity>>()
    val childCategoryList: LiveData<List<CategoryEntity>> = mutableChildCategoryList

    private val mutableSelectedCategory = MutableLiveData<CategoryEntity>()
    val selectedCategory: LiveData<CategoryEntity> = mutableSelectedCategory

    private var categoryJob: Job? = null
    private var childJob: Job? = null

    /**
     * Loads the categories of [types]; the category of [selectedId] (if any) is posted first, so
     * the observers know it before the list arrives.
     */
    fun loadCategories(types: List<Int>, selectedId: Long) {
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch(Dispatchers.IO) {
            if (selectedId != -1L) {
                CategoryRepository.getCategoryById(selectedId)?.let { mutableSelectedCategory.postValue(it) }
            }
            CategoryRepository.getCategoryFlowByTypes(types).collect {
                mutableCategoryList.postValue(it)
            }
        }
    }

    /** Loads the children of [parentId]; a newer call replaces the previous one. */
    fun loadChildCategories(parentId: Long) {
        childJob?.cancel()
        childJob = viewModelScope.launch(Dispatchers.IO) {
            CategoryRepository.getChildCategoryFlow(parentId).collect {
                mutableChildCategoryList.postValue(it)
            }
        }
    }
}
