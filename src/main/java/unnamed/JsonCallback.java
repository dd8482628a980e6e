/*
 * Receives a JSONObject result through a single callback method.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    void onJsonResult(JSONObject response);
}
