/*
 * An unsigned long progression with a signed step; visibility checks are suppressed so the
 * internal getProgressionLastElement can be imported. The constructor rejects unusable steps and
 * moves endInclusive to the last element actually reached, e.g. 1 to 10 by 3 ends at 10 but 1 to 9
 * by 3 ends at 7. Iteration is handed to ULongProgression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.getProgressionLastElement

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public open class UnsignedLongProgression
internal constructor(
    start: ULong,
    endInclusive: ULong,
    step: Long
) : Iterable<ULong> {
    // A zero step would never advance, so it is rejected up front.
    init {
        if (step == 0L) throw kotlin.IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw kotlin.IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    val start: ULong = start

    /**
     * The last element in the progression.
     */
    val endInclusive: ULong = getProgressionLastElement(start, endInclusive, step)

    /**
     * The step of the progression.
     */
    val step: Long = step

    // Builds a fresh ULongProgression from the already adjusted bounds on each call.
    final override fun iterator(): kotlin.collections.Iterator<ULong> = ULongProgression.fromClosedRange(start, endInclusive, step).iterator()

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) start > endInclusive else start < endInclusive

    // All empty progressions are equal whatever their bounds or step, matching the fixed -1 that
    // hashCode gives empty ones.
    override fun equals(other: Any?): Boolean =
        other is UnsignedLongProgression && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive && step == other.step)

    override fun hashCode(): Int =
        if (isEmpty()) -1
        else (31 * (31 * (start xor (start shr 32)).toInt() + (endInclusive xor (endInclusive shr 32)).toInt()) + (step xor (step ushr 32)).toInt())

    // A negative step prints as downTo with its magnitude, e.g. 10 downTo 2 step 2.
    override fun toString(): String = if (step > 0) "${start.toULong()}..${endInclusive.toULong()} step ${step}" else "${start.toULong()} downTo ${endInclusive.toULong()} step ${-step}"

    companion object {
        fun fromClosedRange(rangeStart: ULong, rangeEnd: ULong, step: Long): UnsignedLongProgression = UnsignedLongProgression(rangeStart, rangeEnd, step)
    }
}
