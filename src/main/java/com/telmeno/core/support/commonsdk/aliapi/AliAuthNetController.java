package com.telmeno.core.support.commonsdk.aliapi;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * The Alipay sign-in requests: the sign string for AuthTask, and binding the Alipay user to the account.
 * The server's function, page and key names are not known (the SDK hides its own), so these are this
 * project's; with the hidden host no request reaches a server.
 */
public class AliAuthNetController extends BaseNetController {

    static final String FUN_NAME = "alipay";
    static final String PAGE_SIGN = "sign";
    static final String PAGE_BIND = "bind";

    public AliAuthNetController(Application application) {
        super(application);
    }

    public void requestLoginSign(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        requestBuilder().Url(getUrl(PAGE_SIGN)).Json(new JSONObject()).Success(success).Fail(fail)
                .Method(Request.Method.POST).build().request();
    }

    public void bindAliUserId(String authCode, String aliUserId, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            json.put("authCode", authCode);
            json.put("aliUserId", aliUserId);
        } catch (Exception ignored) {
        }
        requestBuilder().Url(getUrl(PAGE_BIND)).Json(json).Success(success).Fail(fail)
                .Method(Request.Method.POST).build().request();
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }
}
