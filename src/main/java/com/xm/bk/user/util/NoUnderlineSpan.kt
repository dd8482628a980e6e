/*
 * Clickable span base that draws its text black without underline; subclasses supply onClick.
 */
package com.xm.bk.user.util

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.BLACK
        ds.isUnderlineText = false
    }
}
