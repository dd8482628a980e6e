/*
 * A bottom-anchored, full-screen dialog that shows two contact rows and lets the user copy either
 * one. The email row shows the text from buildTipText, and tapping it or its copy button calls
 * copyPackageName. The qq row shows the text from buildNoticeText, and tapping it or its copy
 * button calls copyQQ with this dialog's child fragment manager.
 */
package com.xm.bk.user.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.user.databinding.DialogContactUsBinding
import com.xm.bk.user.util.buildNoticeText
import com.xm.bk.user.util.buildTipText
import com.xm.bk.user.util.copyPackageName
import com.xm.bk.user.util.copyQQ

class ContactUsDialog : BaseFragmentDialog<DialogContactUsBinding>() {
    companion object {
        /**
         * Creates a fresh instance, shows it on the caller's manager and returns it so the caller
         * can dismiss it later.
         */
        fun show(fragmentManager: FragmentManager): ContactUsDialog {
            val dialog = ContactUsDialog()
            dialog.show(fragmentManager, StringCipher.decrypt(""))
            return dialog
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogContactUsBinding.inflate(inflater, container, false)

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each row's displayed text and its copy action come from separate helpers, so changing
        // one does not change the other.
        binding.layoutContact.email.text = buildTipText()
        binding.layoutContact.qq.text = buildNoticeText()

        binding.layoutContact.email.setOnClickListener {
            copyPackageName()
        }
        binding.layoutContact.copyEmail.setOnClickListener {
            copyPackageName()
        }
        binding.layoutContact.copyQq.setOnClickListener {
            // Passes this dialog's own child manager rather than the caller's.
            copyQQ(childFragmentManager)
        }
        binding.layoutContact.qq.setOnClickListener {
            copyQQ(childFragmentManager)
        }
        // Closing only dismisses; nothing is reported back to the caller.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun isFullScreen() = true

    override fun initData() {

    }

}
