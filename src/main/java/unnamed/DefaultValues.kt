/*
 * Holds a shared integer default constant, whose value is zero.
 */
package unnamed

object DefaultValues {
    /**
     * 整型默认值
     */
    const val DEFAULT_INT = 0
}
