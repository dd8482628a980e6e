package com.xm.bk.bill

import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.bill.ui.activity.AddBillActivity
import com.xm.bk.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Add a bill: the main screen's centre button opens /bill/add. */
@RunWith(RobolectricTestRunner::class)
class AddBillActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startApp()

    @Test
    fun theCentreButtonsRouteOpensTheScreenWhoseTabsStopAtTheirHiddenBundleKeys() {
        ARouter.getInstance().build("/bill/add").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AddBillActivity::class.java.name, intent.component!!.className)
        // The tab's AddBillFragment: every bundle key is hidden, so the last value written (a String) sits under the one key ""
        // and is read back as the bill to edit (AddBillFragment.kt:106).
        val error = runCatching { Robolectric.buildActivity(AddBillActivity::class.java, intent).setup() }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it is ClassCastException })
    }
}
