/*
 * Precomputed double constants: ln 2, the spacing of doubles at 1.0, and that spacing's square and
 * fourth roots with their reciprocals.
 */
package unnamed

internal object MathConstants {
    @JvmField
    val LN2 = Math.log(2.0)
    @JvmField
    val ULP_ONE = Math.ulp(1.0)
    @JvmField
    val SQRT_EPSILON = Math.sqrt(ULP_ONE)
    @JvmField
    val ROOT4_EPSILON = Math.sqrt(SQRT_EPSILON)
    @JvmField
    val INV_SQRT_EPSILON = 1.0 / SQRT_EPSILON
    @JvmField
    val INV_ROOT4_EPSILON = 1.0 / ROOT4_EPSILON
}
