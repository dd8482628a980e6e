/*
 * Base activity that passes the focused view to FocusTouchHelper on every ACTION_DOWN before
 * normal dispatch. On creation it locks portrait, applies ActivityStyleUtils and injects ARouter
 * fields.
 */
package com.tools.base.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ActivityStyleUtils
import unnamed.FocusTouchHelper

abstract class BKBaseActivity<VB : ViewBinding> : AbstractActivity<VB>() {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event fails the comparison, so it skips the helper and still reaches super.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            FocusTouchHelper.onTouchDown(currentFocus, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun onReady() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 固定竖屏
        ActivityStyleUtils.setup(this, false)
        // Fills ARouter-annotated fields from the launching intent; it runs after super.onCreate,
        // so subclasses can read those fields in their own onCreate.
        ARouter.getInstance().inject(this)
    }

}
