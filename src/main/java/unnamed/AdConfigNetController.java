/*
 * Builds and sends Volley POST requests to one server host through the shared NetRequest builder,
 * handing each response or error only to the listeners the caller passes in. Each URL joins the
 * host, a path segment and an API segment, all produced at run time by StringCipher.decrypt. Most
 * methods choose between two API segments by the enabled flag in AdCoreConfig params. The JSON
 * bodies range from empty to ones carrying the PersistentCounter count, the enabled flag or a
 * caller value.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.ad.loader.LoaderVersionHelper;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.net.NetRequest;
import com.quavafen.template.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigNetController extends BaseNetController {
    private static final String funKey = StringCipher.decrypt("");

    public AdConfigNetController(Context context) {
        super(context);
    }

    /**
     * Joins host 3 with two decrypted segments directly instead of going through getNewUrl, and
     * sends no JSON body. The retry policy of 30000 ms, 3 retries and multiplier 1 allows up to
     * four attempts; Volley doubles the timeout on each retry, giving 30, 60, 120 and 240 seconds.
     */
    public void requestConfig(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3( ), StringCipher.decrypt(""), StringCipher.decrypt(""));
        NetRequest.requestBuilder(AdCoreConfig.getApplication()).Url(url)
                .Success(success).Fail(fail)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1f))
                .build().request();
    }

    public void requestNewConfig(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        // The URL goes through getNewUrl, so its path segment comes from getFunName rather than
        // being decrypted inline.
        String url = getNewUrl(StringCipher.decrypt(""));
        NetRequest.requestBuilder(AdCoreConfig.getApplication()).Url(url)
                .Json(null).Success(success).Fail(fail)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1f))
                .build().request();
    }

    public void requestWithDeviceInfo(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringCipher.decrypt(""), StringCipher.decrypt(""));
        JSONObject jsonObject = null;
        // If a put throws, the exception is swallowed and the partly filled object is still sent
        // as the body.
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt(""), AdCoreConfig.getParams().isEnabled());
            jsonObject.put(StringCipher.decrypt(""), PersistentCounter.getInstance().getCount());
        } catch (JSONException e) {

        }
        NetRequest.requestBuilder(AdCoreConfig.getApplication()).Url(url)
                .Json(jsonObject).Success(success).Fail(fail)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1f))
                .build().request();
    }

    public void requestUpdate(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = "";
        // The enabled flag is read at call time, so the endpoint follows the current params on
        // every call.
        if(AdCoreConfig.getParams().isEnabled()) {
            url = getNewUrl(StringCipher.decrypt(""));
        } else {
            url = getNewUrl(StringCipher.decrypt(""));
        }
        JSONObject jsonObject = new JSONObject();
        NetRequest.requestBuilder(AdCoreConfig.getApplication()).Url(url).Json(jsonObject).Success(success).Fail(fail).Method(Request.Method.POST).retryPolicy(new DefaultRetryPolicy(30000, 3, 1f)).build().request();
    }

    public void requestSync(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = "";
        if(AdCoreConfig.getParams().isEnabled()) {
            url = getNewUrl(StringCipher.decrypt(""));
        } else {
            url = getNewUrl(StringCipher.decrypt(""));
        }
        JSONObject jsonObject = new JSONObject();
        NetRequest.requestBuilder(AdCoreConfig.getApplication()).Url(url).Json(jsonObject).Success(success).Fail(fail).Method(Request.Method.POST).retryPolicy(new DefaultRetryPolicy(30000, 3, 1f)).build().request();
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

    @Override
    protected String getNewUrl(String api) {
        // Combines host 3, the segment from getFunName and the given API segment through
        // NetSeverUtils.getUrl, which every request method except requestConfig and
        // requestWithDeviceInfo uses to build its URL.
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), api);
    }

    public void requestWithParam(String param, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = "";
        if(AdCoreConfig.getParams().isEnabled()) {
            url = getNewUrl(StringCipher.decrypt(""));
        } else {
            url = getNewUrl(StringCipher.decrypt(""));
        }
        // Body building and dispatch share one try block, so a failure in either one reaches the
        // caller's fail listener synchronously as a VolleyError.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt(""), param);
            jsonObject.put(StringCipher.decrypt(""), PersistentCounter.getInstance().getCount());
            // The extra true flag is added only when version info is found and its versionCode is
            // at least 220. For example, 219 omits the flag, 220 adds it, and null info omits it.
            LoaderVersionHelper.VersionInfo config = LoaderVersionHelper.getVersionInfo(StringCipher.decrypt(""));
            if (config != null) {
                if (config.versionCode >= 220) {
                    jsonObject.put(StringCipher.decrypt(""), true);
                }
            }
            NetRequest.requestBuilder(AdCoreConfig.getApplication()).Url(url).Json(jsonObject).Success(success).Fail(fail).Method(Request.Method.POST).retryPolicy(new DefaultRetryPolicy(30000, 3, 1f)).build().request();
        } catch (Exception e) {
            fail.onErrorResponse(new VolleyError(e));
        }
    }

    public void requestReport(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = "";
        if(AdCoreConfig.getParams().isEnabled()) {
            url = getNewUrl(StringCipher.decrypt(""));
        } else {
            url = getNewUrl(StringCipher.decrypt(""));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries only the persistent count. An exception here is passed to fail
            // rather than thrown to the caller.
            jsonObject.put(StringCipher.decrypt(""), PersistentCounter.getInstance().getCount());
            NetRequest.requestBuilder(AdCoreConfig.getApplication()).Url(url).Json(jsonObject).Success(success).Fail(fail).Method(Request.Method.POST).retryPolicy(new DefaultRetryPolicy(30000, 3, 1f)).build().request();
        } catch (Exception e) {
            fail.onErrorResponse(new VolleyError(e));
        }
    }
}
