package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * The coin-task controller's withdraw request. The server's function and page names are not known
 * (the SDK hides its own), so these are this project's; with the hidden host the request can't reach a server.
 */
public class CoinTaskApi extends BaseNetController {

    static final String FUN_NAME = "coin";
    static final String PAGE_WITHDRAW = "withdraw";
    static final String KEY_TOKEN = "token";

    public CoinTaskApi(Context context) {
        super(context);
    }

    public void requestWithdraw(String token, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_TOKEN, token);
        } catch (Exception ignored) {
        }
        requestBuilder()
                .Url(getUrl(PAGE_WITHDRAW))
                .Json(json)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }
}
