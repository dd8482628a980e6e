package unnamed

/** The range type RangeOpsKt passes around: Kotlin's ClosedRange. */
typealias BoundedRange<T> = kotlin.ranges.ClosedRange<T>
