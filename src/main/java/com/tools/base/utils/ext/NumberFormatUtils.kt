package com.tools.base.utils.ext

import java.math.BigDecimal
import java.text.DecimalFormat

val decimalFormat = DecimalFormat("0.00")

fun format(f: Float): String {
    return decimalFormat.format(f)
}

// Rounds half up to the given number of decimal places.
fun roundHalfUp(f: Float, scale: Int = 2): Float {
    return BigDecimal(f.toDouble()).setScale(scale, BigDecimal.ROUND_HALF_UP).toFloat()
}
