/*
 * Functional interface whose single invoke operator maps a P to an R.
 */
package unnamed

fun interface BlockFunction<in P, out R> : Function<R> {

    operator fun invoke(p: P): R

}
