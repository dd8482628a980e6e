/*
 * Each top-level function forwards its arguments unchanged to the member of the same name on
 * RangeBase. Reversed bounds, empty ranges and bad steps therefore behave exactly as RangeBase
 * handles them.
 */
package unnamed

fun coerceIn(value: kotlin.Int, minimum: kotlin.Int, maximum: kotlin.Int): kotlin.Int = RangeBase.coerceIn(value, minimum, maximum)

fun coerceLongIn(value: kotlin.Long, minimum: kotlin.Long, maximum: kotlin.Long): kotlin.Long = RangeBase.coerceLongIn(value, minimum, maximum)

fun coerceInRange(value: kotlin.Long, range: BoundedRange<kotlin.Long>): kotlin.Long = RangeBase.coerceInRange(value, range)

fun stepProgression(progression: IntProgressionRange, step: kotlin.Int): IntProgressionRange = RangeBase.stepProgression(progression, step)

/**
 * The parameter names mark this end as exclusive and rangeToInt's end as inclusive. The return
 * types also differ: IntProgressionRange here and IntSpan there.
 */
fun untilRange(start: kotlin.Int, endExclusive: kotlin.Int): IntProgressionRange = RangeBase.untilRange(start, endExclusive)

fun maxOfInt(a: kotlin.Int, b: kotlin.Int): kotlin.Int = RangeBase.maxOfInt(a, b)

fun rangeToInt(start: kotlin.Int, endInclusive: kotlin.Int): IntSpan = RangeBase.rangeToInt(start, endInclusive)

fun maxOfLong(a: kotlin.Long, b: kotlin.Long): kotlin.Long = RangeBase.maxOfLong(a, b)

fun minOfInt(a: kotlin.Int, b: kotlin.Int): kotlin.Int = RangeBase.minOfInt(a, b)

fun minOfLong(a: kotlin.Long, b: kotlin.Long): kotlin.Long = RangeBase.minOfLong(a, b)
