/*
 * Shows a centered two-button confirmation dialog. The left button runs the caller's onConfirm
 * callback and then closes the dialog, while the right button only closes it. Callers construct it
 * with a FragmentManager and call showDialog.
 */
package com.xm.bk.bill.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.bill.databinding.BillDialogDeleteBinding
import unnamed.ResultSupplier

/**
 * The FragmentManager is kept so that showDialog needs no arguments. onConfirm is invoked only
 * from the left button.
 */
class DeleteConfirmDialog(private val fragmentManager: FragmentManager, private val onConfirm: ResultSupplier<Unit>) :
    BaseFragmentDialog<BillDialogDeleteBinding>() {

    override fun initData() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BillDialogDeleteBinding {
        return BillDialogDeleteBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This button dismisses without calling onConfirm, so it acts as cancel.
        getBinding().tvRight.setOnClickListener {
            dismiss()
        }
        getBinding().tvLeft.setOnClickListener {
            // The callback runs before dismiss is called.
            onConfirm.invoke()
            dismiss()
        }
    }

    override fun initListener() {
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    fun showDialog() {
        // This shows the dialog through the manager captured at construction.
        show(fragmentManager, StringCipher.decrypt(""))
    }
}
