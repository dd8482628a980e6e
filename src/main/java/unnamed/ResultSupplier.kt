/*
 * Functional interface for a call with no arguments that returns R, so a lambda can implement it.
 */
package unnamed

fun interface ResultSupplier<R> : Function<R> {

    fun invoke(): R

}
