package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * The account-activation requests. The server's function and page names are not known
 * (the SDK hides its own), so these are this project's; with the hidden host no request reaches a server.
 */
public class ActivationApi extends BaseNetController {

    static final String FUN_NAME = "activation";
    static final String PAGE_STATUS = "status";
    static final String PAGE_ACTIVATE = "activate";

    public ActivationApi(Context context) {
        super(context);
    }

    public void fetchActivationStatus(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        requestBuilder().Url(getUrl(PAGE_STATUS)).Json(new JSONObject()).Success(success).Fail(fail)
                .Method(Request.Method.POST).build().request();
    }

    public void requestActivation(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        requestBuilder().Url(getUrl(PAGE_ACTIVATE)).Json(new JSONObject()).Success(success).Fail(fail)
                .Method(Request.Method.POST).build().request();
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }
}
