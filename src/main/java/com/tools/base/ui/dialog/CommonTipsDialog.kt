/*
 * A two-button prompt that shows a title and runs a callback for whichever button is pressed. Its
 * texts, callbacks and FragmentManager come through the constructor.
 */
package com.tools.base.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.tools.base.databinding.CommonTipsDialogBinding
import unnamed.ResultSupplier

class CommonTipsDialog(
    private val manager: FragmentManager,
    private val titleText: CharSequence,
    private val leftText: CharSequence,
    private val onLeftClickListener: ResultSupplier<Unit>,
    private val rightText: CharSequence = "取消",
    private val onRightClickListener: ResultSupplier<Unit>? = null
) : BaseFragmentDialog<CommonTipsDialogBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleText.text = titleText
        binding.leftText.text = leftText
        binding.rightText.text = rightText
        // A null right callback still dismisses the dialog.
        binding.rightText.setOnClickListener {
            onRightClickListener?.invoke()
            dismiss()
        }
        // The left callback runs before the dialog is dismissed.
        binding.leftText.setOnClickListener {
            onLeftClickListener.invoke()
            dismiss()
        }
    }

    override fun createBinding(inflate: LayoutInflater, group: ViewGroup?): CommonTipsDialogBinding {
        return CommonTipsDialogBinding.inflate(inflate, group, false)
    }

    override fun onShown() {
    }

    override fun getGravity(): Int =
        Gravity.CENTER

    override fun initData() {
    }

    /**
     * With false, the dialog can only be closed through its two buttons.
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    fun showDialog() {
        // Shows the dialog through the manager given at construction, always under the same fixed
        // tag.
        show(manager, "BillDialogDeleteBinding")
    }
}
