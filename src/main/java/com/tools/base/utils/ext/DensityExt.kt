package com.tools.base.utils.ext

import android.content.res.Resources
import unnamed.DensityUtils3

fun dp(value: Float): Int = DensityUtils3.dipToPx(value)

fun dp(value: Int): Int = DensityUtils3.dipToPx(value.toFloat())

val Int.dp: Int
    get() = DensityUtils3.dipToPx(toFloat())

fun dp2px(value: Int): Int = DensityUtils3.dipToPx(value.toFloat())

fun dpToPx(value: Float): Float = value * Resources.getSystem().displayMetrics.density

fun dpToPxInt(value: Int): Int = DensityUtils3.dipToPx(value.toFloat())
