/*
 * Sends the request that binds a WeChat id to an account. bindWx puts the account id, event batch,
 * device id and WeChat id into a JSON body and POSTs it with the base class's request builder. The
 * Volley success and failure listeners are passed through unchanged. URLs are built from the
 * NetSeverUtils commerce host, an api path and the function name returned by getFunName.
 */
package com.telmeno.core.base.wx;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetSeverUtils;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class WxBindNetController extends BaseNetController {
    /**
     * The api path is resolved once, when the class loads.
     */
    private static final String API_BIND = StringCipher.decrypt("");

    protected WxBindNetController(Context context) {
        super(context);
    }

    public void bindWx(String accountId, String eventBatch, String deviceId, String weChatId,
                       Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringCipher.decrypt(""), accountId);
            json.put(StringCipher.decrypt(""), eventBatch);
            json.put(StringCipher.decrypt(""), deviceId);
            json.put(StringCipher.decrypt(""), weChatId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The one-argument getUrl is inherited; the override below builds URLs from the commerce
        // host, an api path and a function name.
        requestBuilder()
                .Url(getUrl(API_BIND))
                .Json(json)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

    @Override
    protected String getUrl(String api, String fun) {
        // Every URL built through this override uses the commerce host, whichever api and function
        // are passed in.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), api, fun);
    }
}
