package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Batches the actions a controller dispatches and hands them to it as one JSON body
 * ({"actions":[{"action":..,"params":..},..]}) when BATCH_SIZE are queued or on flush.
 */
public class ResponseHandler {

    static final int BATCH_SIZE = 10;

    private final JsonCallback sender;
    private final List<JSONObject> pending = new ArrayList<>();

    public ResponseHandler(JsonCallback sender) {
        this.sender = sender;
    }

    public void dispatch(String action, JSONObject params) {
        boolean full;
        synchronized (pending) {
            JSONObject item = new JSONObject();
            try {
                item.put("action", action);
                item.put("params", params);
            } catch (JSONException ignored) {
            }
            pending.add(item);
            full = pending.size() >= BATCH_SIZE;
        }
        if (full) {
            flush();
        }
    }

    public void flush() {
        JSONObject body = new JSONObject();
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            try {
                body.put("actions", new JSONArray(pending));
            } catch (JSONException ignored) {
            }
            pending.clear();
        }
        sender.onJsonResult(body);
    }

    /**
     * The request's interceptor: NetJsonRequest hands it the body being sent, not the server's answer,
     * so there is nothing to take back from the queue here.
     */
    public void handleResponse(JSONObject body) {
    }
}
