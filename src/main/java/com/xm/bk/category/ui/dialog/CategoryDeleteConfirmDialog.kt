/*
 * Shows a centered confirmation dialog for deleting a category, with confirm and cancel buttons
 * that run optional callbacks before dismissing. The caller builds it with a fragment manager and
 * two layout flags, then calls showDialog. initView reads compact and hideMessage once to shape
 * the layout, then wires the three buttons. The close icon dismisses without running either
 * callback.
 */
package com.xm.bk.category.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.category.R
import com.xm.bk.category.databinding.CategoryDialogDeleteBinding
import unnamed.ResultSupplier

/**
 * @Description 分类删除确认弹窗
 */
class CategoryDeleteConfirmDialog(
    private val fragmentManager: FragmentManager? = null,
    private val compact: Boolean = true,
    private val hideMessage: Boolean = true,
    private val onCancel: ResultSupplier<Unit>? = null,
    private val onConfirm: ResultSupplier<Unit>? = null,
) : BaseFragmentDialog<CategoryDialogDeleteBinding>() {

    /**
     * Needs an instance built with a fragmentManager, because the default null makes the !! throw.
     */
    fun showDialog() {
        show(fragmentManager!!, StringCipher.decode(""))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CategoryDialogDeleteBinding {
        return CategoryDialogDeleteBinding.inflate(inflater, container, false)
    }

    // recreated by the system without the callbacks it was opened with
    override fun closesWhenRecreated() = true

    override fun initView(savedInstanceState: Bundle?) {
        // The non-compact layout fixes the background height and drops the message, so tvTips is
        // the only text left. The hideMessage check below runs after this and can still hide that
        // text.
        if (!compact) {
            // 调整内容区高度
            getBinding().bgView.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.base_dp_138)
            // 隐藏消息文案
            getBinding().tvMessage.visibility = View.GONE
            getBinding().tvTips.text = StringCipher.decode("")
        }
        // 是否隐藏"提示文案"
        if (hideMessage) getBinding().tvTips.visibility = View.INVISIBLE
        // A null onConfirm still closes the dialog, because the safe call skips only the callback.
        getBinding().tvRight.setOnClickListener {
            onConfirm?.invoke()
            this.dismiss()
        }

        getBinding().tvLeft.setOnClickListener {
            onCancel?.invoke()
            this.dismiss()
        }

        // Unlike the left button, the close icon dismisses without invoking onCancel.
        getBinding().ivClose.setOnClickListener {
            this.dismiss()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun isCancelableOnTouchOutside(): Boolean = true

    override fun getGravity(): Int = Gravity.CENTER
}
