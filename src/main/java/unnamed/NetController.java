/*
 * Network controller that sends a JSON body by POST to a URL built with the base class's getUrl.
 * The result goes to the given success and failure listeners, and getFunName supplies a fixed name
 * to the base class.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class NetController extends BaseNetController {
    private final String urlPath = StringCipher.decrypt("");

    protected NetController(Context context) {
        super(context);
    }


    protected void requestWithParams(int action, String data, String adId, String adType, String adSource, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    }

    protected void postRequest(@NonNull JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringCipher.decrypt(""), StringCipher.decrypt(""));
        // The request is built and sent in one chain. The listener receives the JSONObject
        // response, or the error listener receives the Volley error.
        requestBuilder().Url(url).Json(params).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

}
