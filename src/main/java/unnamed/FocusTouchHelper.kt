/*
 * On a touch-down, hides the soft keyboard and clears focus when the focused view is an EditText
 * and the touch falls outside its visible bounds on screen.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Hides the soft keyboard when a touch starts outside the focused input field. */
object FocusTouchHelper {

    fun onTouchDown(focus: View?, ev: MotionEvent) {
        if (focus !is EditText) return
        val rect = Rect()
        focus.getGlobalVisibleRect(rect)
        // Raw coordinates are screen-based, like the global visible rect, so a touch inside the
        // field leaves the keyboard open.
        if (rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) return
        val imm = focus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focus.windowToken, 0)
        focus.clearFocus()
    }
}
