/*
 * Shows a bottom sheet of actions for one category, titled with the given text, offering edit and
 * delete. Each action button runs its callback and then dismisses the sheet. The close icon and
 * taps outside dismiss it without any callback. The caller constructs it and calls showDialog to
 * show it through the given fragment manager.
 */
package com.xm.bk.category.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.category.databinding.CategoryDialogMenuBinding
import unnamed.ResultSupplier

/**
 * @description：分类 更多操作列表
 */
class CategoryMenuDialog(
    private val fragmentManager: FragmentManager,
    private val title: String,
    private val onEdit: ResultSupplier<Unit>,
    private val onDelete: ResultSupplier<Unit>,
) : BaseFragmentDialog<CategoryDialogMenuBinding>() {

    fun showDialog() {
        show(fragmentManager, StringCipher.decode(""))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CategoryDialogMenuBinding {
        return CategoryDialogMenuBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().tvTitle.text = title
        // Both callbacks are non-null constructor parameters, so each button invokes its callback
        // without a null check and then dismisses.
        getBinding().tvEdit.setOnClickListener {
            onEdit.invoke()
            this@CategoryMenuDialog.dismiss()
        }

        getBinding().tvDelete.setOnClickListener {
            onDelete.invoke()
            this@CategoryMenuDialog.dismiss()
        }

        getBinding().ivClose.setOnClickListener {
            this@CategoryMenuDialog.dismiss()
        }
    }

    override fun isCancelableOnTouchOutside(): Boolean = true

    override fun getGravity(): Int = Gravity.BOTTOM
    override fun initListener() {

    }

}
