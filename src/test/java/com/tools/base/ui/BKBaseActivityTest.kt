/*
 * Checks BKBaseActivity's frame through a small subclass that records its hook calls. A launch
 * must lock the screen to portrait, set the content from the binding that createBinding returns,
 * and call initView, initObserver and initData once each, in that order.
 */
package com.tools.base.ui

import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import com.tools.base.R
import com.tools.base.databinding.CommonTipsDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BKBaseActivityTest {

    /** A screen on the frame, as the app's activities are written. */
    class ProbeActivity : BKBaseActivity<CommonTipsDialogBinding>() {
        val calls = mutableListOf<String>()

        /**
         * The binding's views must be the ones in the content view, which the findViewById check
         * below relies on.
         */
        override fun createBinding(inflater: LayoutInflater) = CommonTipsDialogBinding.inflate(inflater)

        override fun initView() {
            calls += "initView"
        }

        override fun initObserver() {
            calls += "initObserver"
        }

        override fun initData() {
            calls += "initData"
        }
    }

    @Test
    fun screenOpensPortraitWithItsBindingAndRunsTheHooksInOrder() {
        val activity = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // assertSame demands the identical view object, which proves the binding's root is what
        // the frame set as the content view.
        assertSame(activity.binding.titleText, activity.findViewById(R.id.tv_title))
        // The list also shows that each hook ran exactly once.
        assertEquals(listOf("initView", "initObserver", "initData"), activity.calls)
    }
}
