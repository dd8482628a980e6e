/*
 * A login dialog anchored to the bottom of the screen. It starts WeChat login only while the
 * privacy checkbox is ticked; otherwise it shows a hint bubble, which hides again once the box is
 * checked. initView wires the click handlers and builds the agreement text with two tappable
 * ranges. initData observes the fragment-scoped view model's userInfo, and each emission ends the
 * dialog.
 */
package com.xm.bk.user.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.telmeno.core.support.functions.SupportActions
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.showToast
import com.tools.base.utils.ext.visible
import com.xm.bk.user.bean.UserInfo
import com.xm.bk.user.databinding.DialogUserLoginBinding
import com.xm.bk.user.util.NoUnderlineSpan
import com.xm.bk.user.vm.LoginViewModel
import com.obraren.tool.core.bus.LiveDataBus

/**
 * 用户登录对话框
 */
@Route(path = "/user/loginFragment")
class UserLoginDialog : BaseFragmentDialog<DialogUserLoginBinding>() {

    private val viewModel by viewModels<LoginViewModel>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogUserLoginBinding =
        DialogUserLoginBinding.inflate(inflater, parent, false)

    override fun initView(savedInstanceState: Bundle?) {

        binding.ivWechat.setOnClickListener {

            // This is the consent gate: with the box unchecked, no login call is ever made and
            // only the bubble appears.
            if (binding.checkPrivacyPolicy.isChecked) {
                viewModel.loginWithWeChat(requireActivity())
            } else {
                binding.tvBubble.visible()
            }
        }

        binding.checkPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecking does not show the bubble again; it reappears only on the next WeChat
                // tap while unchecked.
                binding.tvBubble.gone()
            }
        }

        bindLinkText()
    }

    private fun bindLinkText() {
        // ClickableSpan-based spans receive taps only with LinkMovementMethod set, and the
        // transparent highlight removes the tap background.
        binding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacyPolicy.highlightColor = Color.TRANSPARENT
        val spannableString = SpannableString(StringCipher.decrypt(""))


        // Offsets are fixed: characters 6–11 open the user agreement and 13 to the end open the
        // privacy policy. The decrypted text must therefore be at least 13 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(object : NoUnderlineSpan() {
            override fun onClick(widget: View) {
                SupportActions.openUserAgreement(requireContext())
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : NoUnderlineSpan() {
            override fun onClick(widget: View) {
                SupportActions.openPrivacyPolicy(requireContext())
            }
        }, 13, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvPrivacyPolicy.text = spannableString
    }

    override fun initData() {
        // The observer is bound to this fragment's lifecycle. On success it shows a toast, posts
        // the UserInfo to typed listeners, posts a second untyped event, then closes the dialog.
        viewModel.userInfo.observe(this) { info ->
            showToast(StringCipher.decrypt(""))
            LiveDataBus.postTyped(StringCipher.decrypt(""), UserInfo::class.java, info)
            LiveDataBus.post(StringCipher.decrypt(""), "")
            dismiss()
        }
    }

    override fun isCancelableOnTouchOutside(): Boolean = true

    fun initView() {}

    override fun getGravity(): Int = Gravity.BOTTOM

    companion object {
        /**
         * 显示对话框
         */
        fun show(manager: FragmentManager): UserLoginDialog {
            // The instance is returned so that callers can keep a reference, for example to
            // dismiss it later.
            val dialog = UserLoginDialog()
            dialog.show(manager, StringCipher.decrypt(""))
            return dialog
        }
    }
}
