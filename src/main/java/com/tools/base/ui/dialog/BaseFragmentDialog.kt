/*
 * Base for dialogs built on a ViewBinding. onCreateView creates the binding through the subclass,
 * applies the window settings and cancel rules, then returns the root. onViewCreated runs
 * initView, initListener and initData in that order, unless a recreated dialog is set to close.
 * Subclasses tune the result by overriding padding, gravity, size, isFullScreen and
 * isCancelableOnTouchOutside.
 */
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
    /**
     * Renames the property getter on the JVM so it does not clash with the explicit getBinding
     * function below.
     */
    @get:JvmName("binding")
    protected lateinit var binding: VB

    /**
     * Reading this before onCreateView throws, because the lateinit binding is still unset.
     */
    protected fun getBinding(): VB = binding

    /**
     * @return 重写该函数，可以 定制内在的padding
     */
    protected open val padding: Rect
        get() = Rect(0, 0, 0, 0)

    /**
     * @return 重写  设置gravity
     */
    open fun getGravity(): Int = Gravity.CENTER

    protected open val windowHeight: Int
        protected get() = WindowManager.LayoutParams.WRAP_CONTENT

    protected open val windowWidth: Int
        /**
         * With the default isFullScreen of true, the window is MATCH_PARENT wide and WRAP_CONTENT
         * tall.
         */
        protected get() = if (isFullScreen()) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT

    open fun isFullScreen(): Boolean = true

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initListener() {}

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun applyWindowConfig() {
        // If there is no dialog or window, none of these settings are applied.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val padding = padding
            decorView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            val params = attributes
            params.gravity = getGravity()
            params.width = windowWidth
            params.height = windowHeight
            // The changed params are only pushed to the window when they are assigned back here.
            attributes = params
            // Only an exact BOTTOM gets the slide animation; BOTTOM or CENTER_HORIZONTAL does not
            // equal it.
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

    /** A dialog whose constructor arguments the system can't give back closes when it recreates it. */
    protected open fun closesWhenRecreated(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, dismissing and returning early means initView never runs without its
        // constructor arguments.
        if (savedInstanceState != null && closesWhenRecreated()) {
            dismiss()
            return
        }
        initView(savedInstanceState)
        initListener()
        initData()
    }

    abstract fun initData()

    open fun onShown() {}

    protected open fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    open fun configureDialog() {
        // The default false stops both the back key and outside touches from cancelling the
        // dialog.
        dialog?.setCancelable(isCancelableOnTouchOutside())
        dialog?.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the back key while cancelling is off; other keys return
                // false for normal handling.
                return@setOnKeyListener !isCancelableOnTouchOutside()
            }
            return@setOnKeyListener false
        }
    }
}
