package unnamed

/** The progression type RangeOpsKt passes around: Kotlin's IntProgression. */
typealias IntProgressionRange = kotlin.ranges.IntProgression
