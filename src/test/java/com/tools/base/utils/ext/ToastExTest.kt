/*
 * Checks that showToast shows a toast whose view is the app's own toast TextView, carrying the
 * message.
 */
package com.tools.base.utils.ext

import android.widget.TextView
import com.tools.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastExTest {
    @Test
    fun toastShowsTheMessageInTheAppsToastLayout() {
        showToast("Saved")
        // The toast is shown through the main looper, so it is idled before the latest toast is
        // read.
        ShadowLooper.idleMainLooper()
        val toast = ShadowToast.getLatestToast()
        val view = toast.view!!
        // The view id proves the app's custom toast layout is used rather than the platform's
        // default toast.
        assertEquals(R.id.tv_toast, view.id)
        assertEquals("Saved", (view as TextView).text.toString())
    }
}
