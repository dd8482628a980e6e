package unnamed;

/**
 * A function that accepts an {@code boolean}-valued argument and produces a result.
 *
 * @param <R> The return type
 */
public interface BooleanFunction<R> {
    /**
     * Apply function to provided operand
     *
     * @param operand The operand
     * @return The result
     */
    R resolve(boolean operand);
}
