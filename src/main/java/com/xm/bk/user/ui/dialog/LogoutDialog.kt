/*
 * A centered confirm/cancel dialog that hands the user's choice to an ActionListener. show
 * attaches the listener before showing the dialog. The listener lives only in a field and not in
 * arguments, so an instance recreated by the system has none, and its buttons then only dismiss.
 */
package com.xm.bk.user.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.dp2px
import com.xm.bk.user.databinding.DialogLogoutBinding

class LogoutDialog : BaseFragmentDialog<DialogLogoutBinding>() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            listener: ActionListener
        ): LogoutDialog {
            val dialog = LogoutDialog()
            dialog.setActionListener(listener)
            dialog.show(fragmentManager, StringCipher.decrypt(""))
            return dialog
        }
    }

    private var listener: ActionListener? = null

    /**
     * Adds a 40dp inset on the left and right and none on top or bottom; the getter builds a new
     * Rect on every read.
     */
    override val padding get() = Rect(dp2px(40), 0, dp2px(40), 0)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogLogoutBinding.inflate(inflater, container, false)

    fun setActionListener(listener: ActionListener) {
        this.listener = listener
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvCancel.setOnClickListener {
            // Dismisses first, then notifies, so the callback runs after the dismissal request has
            // been made.
            dismiss()
            listener?.onCancel()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initData() {

    }

    /**
     * Each button tap triggers exactly one of these, after the dialog is dismissed.
     */
    interface ActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
