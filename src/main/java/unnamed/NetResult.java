package unnamed;

/** The outcome of a controller request: the parsed data, or the error message. */
public class NetResult<T> {

    public final boolean success;
    public final T data;
    public final String message;

    private NetResult(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static <T> NetResult<T> success(T data) {
        return new NetResult<>(true, data, null);
    }

    public static <T> NetResult<T> fail(String message) {
        return new NetResult<>(false, null, message);
    }
}
