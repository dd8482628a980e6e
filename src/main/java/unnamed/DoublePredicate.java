/*
 * Tests a double and may throw the checked exception type E chosen by the implementer.
 */
package unnamed;

public interface DoublePredicate<E extends Throwable> {
    boolean test(double value) throws E;
}
