package unnamed;

/** Answer of a scene-value fetch: whether a value came, and the value. */
public interface ResultCallback2 {
    void onResult(boolean success, String value);
}
