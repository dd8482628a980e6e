/*
 * Visibility shortcuts for views: show equals visible, and hide equals gone, which sets GONE
 * rather than INVISIBLE.
 */
package com.tools.base.utils.ext

import android.view.View
import androidx.constraintlayout.widget.Group

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Sets the same click listener on every view a ConstraintLayout Group references. */
fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    // Members are found in the Group's parent, so a Group without a View parent wires nothing, and
    // ids that are not found are skipped.
    val parent = parent as? View ?: return
    referencedIds.forEach { id ->
        parent.findViewById<View>(id)?.setOnClickListener { listener(it) }
    }
}
