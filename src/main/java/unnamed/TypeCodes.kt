/*
 * String constants for type codes; const values are inlined at every use site.
 */
package unnamed

object TypeCodes {
    const val TYPE_21 = "21"
    const val TYPE_10 = "10"
    const val TYPE_22 = "22"
}
