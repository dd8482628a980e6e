package unnamed;

/** One-value callback of the SDK's controllers. */
public interface Callback<T> {
    void onCall(T value);
}
