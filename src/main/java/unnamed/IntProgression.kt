@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.getProgressionLastElement

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public open class IntProgression
private constructor(
    start: Int,
    endInclusive: Int,
    step: Int
) : Iterable<UInt> {
    init {
        if (step == 0)
            throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE)
            throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Int = start

    /**
     * The last element in the progression.
     */
    public val last: Int = getProgressionLastElement(start.toUInt(), endInclusive.toUInt(), step).toInt()

    /**
     * The step of the arithmetic progression.
     */
    public val step: Int = step

    final override fun iterator(): Iterator<UInt> = UIntProgression.fromClosedRange(first.toUInt(), last.toUInt(), step).iterator()

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) first.toUInt() > last.toUInt() else first.toUInt() < last.toUInt()

    override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    override fun toString(): String = if (step > 0) {
        "${first.toUInt()}..${last.toUInt()} step $step"
    } else {
        "${first.toUInt()} downTo ${last.toUInt()} step ${-step}"
    }

    public companion object {
        /**
         * Creates IntProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [start] value and goes toward the [endInclusive] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than Int.MIN_VALUE and not equal to zero.
         */
        public fun of(start: Int, endInclusive: Int, step: Int): IntProgression = IntProgression(start, endInclusive, step)
    }
}
