/*
 * Each helper is a direct call into Kotlin's standard range functions, so their edge rules apply
 * unchanged.
 */
package unnamed

/** The range helpers RangeOpsKt forwards to, on Kotlin's own range functions. */
object RangeBase {
    /**
     * Throws IllegalArgumentException when minimum exceeds maximum; for example, coerceIn(15, 0,
     * 10) gives 10.
     */
    fun coerceIn(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    fun coerceLongIn(value: Long, minimum: Long, maximum: Long): Long = value.coerceIn(minimum, maximum)

    fun coerceInRange(value: Long, range: BoundedRange<Long>): Long = value.coerceIn(range)

    /**
     * The new step must be positive or the standard library throws, and the progression keeps its
     * original direction.
     */
    fun stepProgression(progression: IntProgressionRange, step: Int): IntProgressionRange = progression step step

    /**
     * The end is excluded, so untilRange(3, 3) is empty.
     */
    fun untilRange(start: Int, endExclusive: Int): IntProgressionRange = start until endExclusive

    fun maxOfInt(a: Int, b: Int): Int = maxOf(a, b)

    fun rangeToInt(start: Int, endInclusive: Int): IntSpan = start..endInclusive

    fun maxOfLong(a: Long, b: Long): Long = maxOf(a, b)

    fun minOfInt(a: Int, b: Int): Int = minOf(a, b)

    fun minOfLong(a: Long, b: Long): Long = minOf(a, b)
}
