/*
 * Hosts BillTemplateFragment in a bare FragmentActivity and taps its add button. While there are
 * fewer than five templates, that tap is expected to end in ARouter's HandlerException rather than
 * open the template screen.
 */
package com.xm.bk.bill

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.xm.bk.bill.R
import com.xm.bk.bill.ui.fragment.BillTemplateFragment
import com.xm.bk.startApp
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bill templates list (BillTemplateFragment), as the bill tab hosts it. */
@RunWith(RobolectricTestRunner::class)
class BillTemplateFragmentTest {

    @Before
    fun setUp() = startApp()

    @Test
    fun addingATemplateStopsAtTheHiddenRouteOfTheTemplateScreen() {
        // A plain FragmentActivity is enough, since the fragment only needs the
        // android.R.id.content container.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BillTemplateFragment.newInstance()
        // commitNow attaches the fragment synchronously, so requireView has a view to search
        // straight after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // fewer than five templates: ARouter.build(hidden route of AddTemplateActivity), BillTemplateFragment.kt:57
        assertThrows(HandlerException::class.java) { fragment.requireView().findViewById<View>(R.id.tv_add).performClick() }
    }
}
