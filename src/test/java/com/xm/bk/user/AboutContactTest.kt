/*
 * Covers the about screen, the contact dialog and the QQ-group copy dialog. The first two throw
 * StringIndexOutOfBoundsException while building their tip text: the activity during setup, and
 * the dialog only once the main looper runs its queued transaction. copyQQ opens a
 * CommonTipsDialog, and its left button shows one toast when no QQ app can be launched.
 */
package com.xm.bk.user

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.tools.base.ui.dialog.CommonTipsDialog
import com.xm.bk.user.ui.activity.AboutUsActivity
import com.xm.bk.user.ui.dialog.ContactUsDialog
import com.xm.bk.user.util.copyQQ
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** About us, contact us and the QQ-group copy dialog. */
@RunWith(RobolectricTestRunner::class)
class AboutContactTest {

    @Test
    fun aboutAndContactStopAtTheHiddenTipColour() {
        // buildTipText: Color.parseColor(hidden), DefaultConstantsKt.kt:79
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContactUsDialog.show(activity.supportFragmentManager)
        // show only queues the transaction; idling the looper runs it, and that is where the
        // exception is thrown.
        assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun copyingTheQqGroupFindsNoQqToOpen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        copyQQ(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that copyQQ added exactly one such dialog.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonTipsDialog>().single()
        // Counted before the click so that only the toast from this click is measured.
        val toasts = ShadowToast.shownToastCount()
        // the QQ package name is hidden: no launch intent, the "not installed" toast shows
        dialog.requireView().findViewById<android.view.View>(com.tools.base.R.id.tv_left).performClick()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
