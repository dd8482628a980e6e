package com.tools.base.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import com.tools.base.R

abstract class BaseFragmentDialog<VB : ViewBinding> : AppCompatDialogFragment() {
    protected lateinit var binding: VB

    /**
     * @return 重写该函数，可以 定制内在的padding
     */
    protected open val padding: Rect
        get() = Rect(0, 0, 0, 0)

    /**
     * @return 重写  设置gravity
     */
    protected open val gravity: Int
        protected get() = Gravity.CENTER

    protected open val windowHeight: Int
        protected get() = WindowManager.LayoutParams.WRAP_CONTENT

    protected open val windowWidth: Int
        protected get() = WindowManager.LayoutParams.MATCH_PARENT

    abstract fun bindViews(savedInstanceState: Bundle?)

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun applyWindowConfig() {
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val padding = padding
            decorView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            val params = attributes
            params.gravity = gravity
            params.width = windowWidth
            params.height = windowHeight
            attributes = params
            if (params.gravity == Gravity.BOTTOM) {
                setWindowAnimations(R.style.bk_common_animation_dialog)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        applyWindowConfig()
        configureDialog()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(savedInstanceState)
        initData()
    }

    abstract fun initData()

    open fun onShown() {}

    protected open fun canCancel(): Boolean {
        return false
    }

    open fun configureDialog() {
        dialog?.setCancelable(canCancel())
        dialog?.setCanceledOnTouchOutside(canCancel())
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener !canCancel()
            }
            return@setOnKeyListener false
        }
    }
}
