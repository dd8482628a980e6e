/*
 * Tests CommonTipsDialog shown from a bare AppCompatActivity. One test checks the centred window,
 * the title and the default right-button text, and that a left click runs the callback and
 * dismisses the dialog. The other checks that a back key press leaves the dialog open.
 */
package com.tools.base.ui.dialog

import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tools.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CommonTipsDialogTest {

    /**
     * Shows the dialog through the activity's fragment manager. The looper is idled so the
     * fragment transaction commits and the dialog window exists before the caller inspects it.
     */
    private fun open(onLeft: () -> Unit): CommonTipsDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CommonTipsDialog(activity.supportFragmentManager, "Delete?", "Delete", { onLeft() })
        dialog.showDialog()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun opensCentredWithItsTextsAndTheLeftButtonConfirms() {
        var confirmed = false
        val dialog = open { confirmed = true }
        val window = dialog.dialog!!.window!!
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(Gravity.CENTER, window.attributes.gravity)
        val root = dialog.requireView()
        assertEquals("Delete?", root.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Only the title is passed in, so the right button keeps its built-in text.
        assertEquals("取消", root.findViewById<TextView>(R.id.tv_right)!!.text.toString())

        // The click is followed by an idle so both the callback and the dismissal have run before
        // the asserts.
        root.findViewById<TextView>(R.id.tv_left)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(confirmed)
        // After dismissal the fragment may have dropped its dialog or merely hidden it, so either
        // case passes.
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)
    }

    @Test
    fun backKeyDoesNotCloseIt() {
        val dialog = open { }
        val d = dialog.dialog!!
        // A full DOWN then UP pair is sent, because back handling can act on the key release.
        d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
        assertTrue(d.isShowing)
    }
}
