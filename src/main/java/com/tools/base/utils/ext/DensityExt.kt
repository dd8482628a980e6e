/*
 * Converts dp to pixels. Every helper that returns an Int goes through SystemDensityUtils.dipToPx.
 * dpToPx instead returns an unrounded Float from the system density, so 2f at density 3 gives 6f.
 */
package com.tools.base.utils.ext

import android.content.res.Resources
import unnamed.SystemDensityUtils

fun dp(value: Float): Int = SystemDensityUtils.dipToPx(value)

fun dp(value: Int): Int = SystemDensityUtils.dipToPx(value.toFloat())

val Int.dp: Int
    get() = SystemDensityUtils.dipToPx(toFloat())

fun dp2px(value: Int): Int = SystemDensityUtils.dipToPx(value.toFloat())

fun dpToPx(value: Float): Float = value * Resources.getSystem().displayMetrics.density

fun dpToPxInt(value: Int): Int = SystemDensityUtils.dipToPx(value.toFloat())
