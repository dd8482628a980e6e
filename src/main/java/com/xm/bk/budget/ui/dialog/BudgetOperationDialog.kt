/*
 * Shows a dialog of actions for the budget of one date and reports the chosen action to the caller
 * as an integer. On creation it writes the date into the view model it shares with the host
 * activity. Edit and clear close the dialog and then call the callback. Close only dismisses and
 * never calls back.
 */
package com.xm.bk.budget.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.xm.bk.budget.R
import com.xm.bk.budget.ui.viewmodel.AddBudgetViewModel
import unnamed.AssetTypeLabels

/**
 * 预算操作弹框
 */
class BudgetOperationDialog(private val activity: AppCompatActivity, private val budgetDate: String, private val callback: (result: Int) -> Unit) : BaseDialog(activity) {

    init {
        setContentView(R.layout.layout_budget_operation_dialog)
    }

    private fun getViewModel(): AddBudgetViewModel {
        // Scoping the provider to the host activity returns the activity's shared view model
        // instance, not one owned by the dialog.
        return ViewModelProvider(activity).get(AddBudgetViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in each onCreate, so the shared view model holds this dialog's date before any
        // button can be tapped.
        getViewModel().budgetDate = budgetDate

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.tv_edit).setOnClickListener {
            dismiss()
            callback.invoke(AssetTypeLabels.Operation.edit())
        }

        findViewById<View>(R.id.tv_clear).setOnClickListener {
            dismiss()
            // The clear request is sent through the view model before the callback runs, so the
            // caller hears about it only after the call is made.
            getViewModel().clearBudget()
            callback.invoke(AssetTypeLabels.Operation.clear())
        }
    }
}
