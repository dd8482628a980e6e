package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.2")
fun kotlin.Double.roundToInt(): kotlin.Int = MathFunctionsBase.roundToInt(this)

fun kotlin.Int.absIntValue(): kotlin.Int = MathFunctionsBase.absIntValue(this)

fun kotlin.Long.absLongValue(): kotlin.Int = MathFunctionsBase.absLongValue(this)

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
