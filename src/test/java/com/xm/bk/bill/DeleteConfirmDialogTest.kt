/*
 * Shows DeleteConfirmDialog twice on one activity and counts calls to its callback. A click on the
 * right button must close the dialog without a call, and a click on the left must make exactly
 * one.
 */
package com.xm.bk.bill

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.xm.bk.bill.R
import com.xm.bk.bill.ui.dialog.DeleteConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The bill delete confirmation: the left button confirms, the right one only closes. */
@RunWith(RobolectricTestRunner::class)
class DeleteConfirmDialogTest {

    @Test
    fun leftButtonConfirmsRightButtonCancels() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed = 0
        val dialog = DeleteConfirmDialog(activity.supportFragmentManager) { confirmed++ }
        dialog.showDialog()
        // showDialog's fragment transaction runs on the main looper, so idling is needed before
        // requireDialog can find the dialog.
        ShadowLooper.idleMainLooper()
        dialog.requireDialog().findViewById<View>(R.id.tv_right).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, confirmed)
        // The dismissed dialog is no longer added to the fragment manager.
        assertFalse(dialog.isAdded)

        // A fresh instance tests the confirm path, because the first one has already been
        // dismissed.
        val second = DeleteConfirmDialog(activity.supportFragmentManager) { confirmed++ }
        second.showDialog()
        ShadowLooper.idleMainLooper()
        second.requireDialog().findViewById<View>(R.id.tv_left).performClick()
        assertEquals(1, confirmed)
    }
}
