package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Implementation of next as the abstract nextValue method and remove always throwing
 * UnsupportedOperationException.
 *
 * @param <T> The value type
 */
public abstract class NextValueIterator<T> implements Iterator<T> {
    /**
     * Get the next value
     *
     * @return The next value
     */
    public abstract T nextValue();

    /**
     * Calls {@link #nextValue()} after checking {@link #hasNext()}.
     *
     * @return The next value
     * @throws NoSuchElementException if there is no more values
     */
    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return nextValue();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
