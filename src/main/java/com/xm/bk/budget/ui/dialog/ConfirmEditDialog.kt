/*
 * Shows a confirmation dialog as a full-width sheet centred on screen, with its own window
 * animation. It reports the user's choice through an integer callback. Unlike the operation
 * dialogs, it calls back before dismissing. The close icon dismisses with no callback at all.
 */
package com.xm.bk.budget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xm.bk.budget.R

/**
 * 确认弹框：删除回调 2，取消回调 0
 */
class ConfirmEditDialog(context: Context, private val callback: (result: Int) -> Unit) : BaseDialog(context){
    init {
        setContentView(R.layout.dialog_confirm_edit_layout)
    }

    /**
     * Window sizing is applied here, once the window exists, rather than in init, where the window
     * attributes would not yet be in place.
     */
    override fun onAttachedToWindow() {
        window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setWindowAnimations(R.style.bk_common_animation_dialog);
            params.gravity = Gravity.CENTER
            // Assigning the edited params back is what makes the window apply the new size,
            // gravity and animation.
            it.attributes = params
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            callback.invoke(2)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callback.invoke(0)
            dismiss()
        }
    }
}
