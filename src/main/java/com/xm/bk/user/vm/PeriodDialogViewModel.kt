/*
 * Builds the PeriodItem lists for a repeat-period dialog and publishes them through a single
 * periodList. getCustomPeriodData marks seven fixed entries against the tokens of a stored period.
 * getPeriodData builds three presets plus one custom slot. Both post to the same LiveData, so
 * observers see whichever list was posted last.
 */
package com.xm.bk.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringCipher
import com.xm.bk.user.ui.adapter.RemindPeriodAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 重复周期弹窗 ViewModel，构建预设与自定义周期列表
 */
class PeriodDialogViewModel : ViewModel() {

    private val mutablePeriodList = MutableLiveData<List<RemindPeriodAdapter.PeriodItem>>()
    val periodList: LiveData<List<RemindPeriodAdapter.PeriodItem>> get() = mutablePeriodList

    /** 根据已选周期构建自定义周期列表 */
    fun getCustomPeriodData(period: String) {
        // Runs on Dispatchers.Default, so the list is published with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.Default) {
            // Selection is an exact match on whole tokens from the split period, not a substring
            // search.
            val selected = period.split(StringCipher.decrypt(""))
            val data = mutableListOf<RemindPeriodAdapter.PeriodItem>()
            // Each of the seven entries is marked selected on its own, so any number of them,
            // including none, can start selected.
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), selected.contains(StringCipher.decrypt(""))))
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), selected.contains(StringCipher.decrypt(""))))
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), selected.contains(StringCipher.decrypt(""))))
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), selected.contains(StringCipher.decrypt(""))))
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), selected.contains(StringCipher.decrypt(""))))
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), selected.contains(StringCipher.decrypt(""))))
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), selected.contains(StringCipher.decrypt(""))))
            mutablePeriodList.postValue(data)
        }
    }

    /** 加载预设周期列表，并标记当前选中项 */
    fun getPeriodData(isCustom: Boolean, period: String) {
        viewModelScope.launch(Dispatchers.Default) {
            val data = mutableListOf<RemindPeriodAdapter.PeriodItem>()
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), false))
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), false))
            data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), StringCipher.decrypt(""), false))
            // A custom period becomes the fourth entry's rule and is the only selected item, while
            // the presets stay unselected.
            if (isCustom) {
                data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), period, true))
            } else {
                data.add(RemindPeriodAdapter.PeriodItem(StringCipher.decrypt(""), "", false))
                // The fourth entry's rule is empty in this branch, so an empty period selects it,
                // while a period equal to a preset rule selects that preset.
                data.forEach {
                    if (it.rule == period) it.isSelect = true
                }
            }
            mutablePeriodList.postValue(data)
        }
    }
}
