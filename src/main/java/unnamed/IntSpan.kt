package unnamed

/** The closed Int range RangeOpsKt and PlatformRegexResolver build: Kotlin's IntRange. */
typealias IntSpan = kotlin.ranges.IntRange
