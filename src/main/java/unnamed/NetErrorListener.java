package unnamed;

import org.json.JSONObject;

/** Takes actions to send in a batch, and sends what is queued on flush. */
public interface NetErrorListener {
    void dispatch(String action, JSONObject params);

    void flush();
}
