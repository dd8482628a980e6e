/*
 * Saves, lists, deletes and reorders bill templates through TemplateStore and reports the results
 * through LiveData. Saving and listing run on the IO dispatcher, while deleting and sorting go
 * through TaskRunner.execute.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.BillCategoryEntity
import com.obraren.tool.utils.TaskRunner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.TemplateStore

class TemplateViewModel : ViewModel() {
    
    private val _templateList = MutableLiveData<List<TemplateDetailBean>>()
    val templateList: LiveData<List<TemplateDetailBean>> = _templateList
    
    private val _saveResult = MutableLiveData<Boolean>()
    val saveResult: LiveData<Boolean> = _saveResult
    
    private val _deleteResult = MutableLiveData<Boolean>()
    val deleteResult: LiveData<Boolean> = _deleteResult
    
    fun saveTemplate(templateEntity: BillCategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            TemplateStore.insertTemplate(templateEntity)
            // true is posted only after the insert returns. If the insert throws, nothing is
            // posted.
            _saveResult.postValue(true)
        }
    }
    
    fun queryList() {
        viewModelScope.launch(Dispatchers.IO) {
            // collect keeps running, so templateList is posted again for each emitted list while
            // viewModelScope is active.
            TemplateStore.queryAll().collect { list ->
                _templateList.postValue(list)
            }
        }
    }
    fun deleteTemplate(id:Int){
        TaskRunner.execute({
            TemplateStore.deleteTemplate(id)
            // Like saveResult, this only ever receives true.
            _deleteResult.postValue(true)
        })
    }
    fun sortTemplates(list:List<TemplateDetailBean>){
        // The counter starts at 0 on each call, so sort values restart from 1.
        var index = 0
        TaskRunner.execute({
            // Entries whose categoryId is -1 are dropped and keep their sort value. The rest are
            // numbered in list order, so for items A, B(-1) and C, A gets 1 and C gets 2.
            val list = list.filter { it.categoryId != -1L }
            val context = Utils.getApp()
            // All sort updates run inside one runInTransaction call.
            DBManager.getDatabase(context).runInTransaction {
                list.forEach { item ->
                    item.sort = ++index
                    TemplateStore.updateSort(item.id,item.sort)
                }
            }
        })
    }
}
