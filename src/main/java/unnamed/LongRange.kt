/*
 * Closed range of 64-bit values stored as Long but ordered and shown as unsigned. The bounds live
 * in the inherited start2 and endInclusive2, and every comparison converts both sides with
 * toULong().
 */
package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental

/**
 * Represents a range of values (for example, numbers or characters).
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public class LongRange(start: Long, endInclusive: Long) : UnsignedLongProgression(start, endInclusive, 1), ClosedRange<ULong> {
    override val start: ULong get() = start2.toULong()
    override val endInclusive: ULong get() = endInclusive2.toULong()

    override fun contains(value: ULong): Boolean = contains(value.toLong())

    /**
     * For example, start -1L reads as 18446744073709551615 unsigned, which is greater than any end
     * except itself, so such a range is empty.
     */
    override fun isEmpty(): Boolean = start2.toULong().compareTo(endInclusive2.toULong()) > 0

    /**
     * All empty ranges count as equal, whatever their stored bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() ||
                start2 == other.start2 && endInclusive2 == other.endInclusive2)

    /**
     * Each bound is folded to 32 bits by XOR with its upper half, and empty ranges all hash to -1
     * to agree with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (start2 xor (start2 ushr 32)) + (endInclusive2 xor (endInclusive2 ushr 32))).toInt()

    override fun toString(): String = "${start2.toULong()}..${endInclusive2.toULong()}"

    internal infix fun contains(value: Long): Boolean =
        start2.toULong().compareTo(value.toULong()) <= 0 && value.toULong().compareTo(endInclusive2.toULong()) <= 0

    companion object {
        /**
         * -1L and 0L give an empty range, because -1L is the largest unsigned value.
         */
        internal val EMPTY: LongRange = LongRange(-1L, 0L)
    }
}
