package unnamed;

/** Answer of a scene-value fetch: whether a value came, and the value. */
public interface SceneValueCallback {
    void onResult(boolean success, String value);
}
