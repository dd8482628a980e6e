package unnamed

fun coerceIn(value: kotlin.Int, minimum: kotlin.Int, maximum: kotlin.Int): kotlin.Int = value.coerceIn(minimum, maximum)

fun coerceLongIn(value: kotlin.Long, minimum: kotlin.Long, maximum: kotlin.Long): kotlin.Long = value.coerceIn(minimum, maximum)

fun coerceInRange(value: kotlin.Long, range: ClosedRange<kotlin.Long>): kotlin.Long = value.coerceIn(range)

fun stepProgression(progression: kotlin.ranges.IntProgression, step: kotlin.Int): kotlin.ranges.IntProgression = progression step step

fun untilRange(start: kotlin.Int, endExclusive: kotlin.Int): kotlin.ranges.IntProgression = start until endExclusive

fun maxOfInt(a: kotlin.Int, b: kotlin.Int): kotlin.Int = maxOf(a, b)

fun rangeToInt(start: kotlin.Int, endInclusive: kotlin.Int): kotlin.ranges.IntRange = start..endInclusive

fun maxOfLong(a: kotlin.Long, b: kotlin.Long): kotlin.Long = maxOf(a, b)

fun minOfInt(a: kotlin.Int, b: kotlin.Int): kotlin.Int = minOf(a, b)

fun minOfLong(a: kotlin.Long, b: kotlin.Long): kotlin.Long = minOf(a, b)
