/*
 * Thin wrappers over kotlin.math, plus the PI and E constants and two functions that do nothing.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.math.roundToInt as mathRoundToInt

/**
 * NaN throws IllegalArgumentException, and values beyond Int range clamp to Int.MAX_VALUE or
 * Int.MIN_VALUE. Ties round upward: 2.5 gives 3 and -2.5 gives -2.
 */
@SinceKotlin("1.2")
fun kotlin.Double.roundToInt(): kotlin.Int = this.mathRoundToInt()

/**
 * Int.MIN_VALUE stays Int.MIN_VALUE, since its positive value does not fit in an Int.
 */
fun kotlin.Int.absIntValue(): kotlin.Int = kotlin.math.abs(this)

fun kotlin.Long.absLongValue(): kotlin.Long = kotlin.math.abs(this)

/**
 * Math.PI: Double
 */
const val PI: kotlin.Double = kotlin.math.PI

/**
 * Math.E: Double
 */
const val E: kotlin.Double = kotlin.math.E

/**
 * 空操作
 */
@SinceKotlin("1.2")
fun noOpFirst(): Unit = Unit

/**
 * 空操作
 */
@SinceKotlin("1.2")
fun noOpSecond(): Unit = Unit
