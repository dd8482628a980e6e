/*
 * Shows check, edit and clear actions for one merchant budget and reports the choice to the caller
 * as an integer. Clear also asks the view model it shares with the host activity to remove the
 * budget with the current selectedId. Each action button dismisses before calling back. Close only
 * dismisses.
 */
package com.xm.bk.budget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.xm.bk.budget.R
import com.xm.bk.budget.ui.viewmodel.AddBudgetViewModel
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import unnamed.AssetTypeLabels

/**
 * 商家预算操作弹框
 */
class ShopOperationDialog(context: Context, private val activity: AppCompatActivity, var selectedId: Long?, private val category: CategoryEntity, private val callback: (result: Int) -> Unit) : BaseDialog(context) {

    init {
        setContentView(R.layout.layout_shop_operation_dialog)
    }

    /**
     * Scoped to the host activity, so the clear acts on the same view model instance the activity
     * uses.
     */
    private fun getViewModel(): AddBudgetViewModel {
        return ViewModelProvider(activity).get(AddBudgetViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // Check and edit change no data here and only tell the caller which action was picked.
        findViewById<View>(R.id.tv_check).setOnClickListener {
            dismiss()
            callback.invoke(AssetTypeLabels.Operation.check())
        }

        findViewById<View>(R.id.tv_edit).setOnClickListener {
            dismiss()
            callback.invoke(AssetTypeLabels.Operation.edit())
        }

        findViewById<View>(R.id.tv_clear).setOnClickListener {
            dismiss()
            // selectedId is a public var read at tap time, so a value the caller sets after
            // construction is the one that gets cleared.
            getViewModel().clearSelectedBudget(selectedId)
            callback.invoke(AssetTypeLabels.Operation.clear())
        }
    }
}
