/*
 * Shows a centered confirmation dialog that does not fill the screen, with a title taken from the
 * text passed to showWithMessage. showWithMessage stores that text and then shows the dialog
 * through the constructor's fragment manager, so the text is in place before initView copies it
 * into the title. The right button runs onConfirm and then dismisses; the left button only
 * dismisses.
 */
package com.xm.bk.books.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.books.databinding.BooksDialogDeleteBinding
import unnamed.ResultSupplier

class BookDeleteConfirmDialog(
    private val fragmentManager: FragmentManager,
    private val onConfirm: ResultSupplier<Unit>,
) : BaseFragmentDialog<BooksDialogDeleteBinding>(){
    /**
     * Overwritten by showWithMessage before show, so initView reads the caller's text.
     */
    private var message: String = StringCipher.decrypt("")

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().titleText.text = message
        getBinding().rightText.setOnClickListener {
            // The callback runs before dismiss, so the caller's action happens first and the
            // dialog closes afterwards.
            onConfirm.invoke()
            dismiss()
        }
        getBinding().leftText.setOnClickListener {
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BooksDialogDeleteBinding {
        return BooksDialogDeleteBinding.inflate(inflater, container,false)
    }

    fun showWithMessage(msg: String) {
        message = StringCipher.decrypt("") + msg + ""
        show(fragmentManager, StringCipher.decrypt(""))
    }
}
