/*
 * Wraps three server calls about ad slots on top of BaseNetController: one sends an ad's type,
 * source and position id with PUT, one sends the same fields with POST and drops the source when
 * it is not positive, and one uses GET with an empty JSON body. Each method builds its URL through
 * getUrl from a decrypted function name and hands the caller's listeners straight to the request
 * builder. Exceptions thrown while building the body or the request are only logged and printed,
 * and are not passed to errorListener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class AdApiController extends BaseNetController {

    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String logTag = getClass().getSimpleName();

    public AdApiController(Context mContext) {
        super(mContext);
    }

    public void requestSubmit(int adType,int adSource,String posId,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        // The URL is resolved outside the try block, so a failure in getUrl reaches the caller
        // instead of being logged.
        String funName = StringCipher.decrypt("");
        String url = getUrl(funName);
        try{
            JSONObject params = new JSONObject();
            params.put(StringCipher.decrypt(""),adType);
            params.put(StringCipher.decrypt(""),adSource);
            params.put(StringCipher.decrypt(""),posId);

            // The outcome of the request itself reaches the caller only through listener or
            // errorListener.
            requestBuilder().Url(url).Json(params).Success(listener).Fail(errorListener).Method(Request.Method.PUT).build().request();
        }catch (Exception e){
            LogUtils.loge(logTag,e);
            e.printStackTrace();
        }

    }

    public void requestReport(int adType,int adSource,String posId,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        String funName = StringCipher.decrypt("");
        String url = getUrl(funName);
        try{
            JSONObject params = new JSONObject();
            params.put(StringCipher.decrypt(""),adType);
            // A zero or negative source is left out of the body entirely rather than sent, so the
            // server sees the field as absent.
            if(adSource > 0){
                params.put(StringCipher.decrypt(""),adSource);
            }
            params.put(StringCipher.decrypt(""),posId);

            requestBuilder().Url(url).Json(params).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        }catch (Exception e){
            LogUtils.loge(logTag,e);
            e.printStackTrace();
        }

    }


    public void requestConfig(
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        String funName = StringCipher.decrypt("");

        String url = getUrl(funName);
        try{
            JSONObject params = new JSONObject();
            // The body is empty but is still attached through Json.
            requestBuilder().Url(url).Json(params).Success(listener).Fail(errorListener).Method(Request.Method.GET).build().request();
        }catch (Exception e){
            LogUtils.loge(logTag,e);
            e.printStackTrace();
        }

    }

    /**
     * Supplies the inherited function name; the request methods above pass their own decrypted
     * names to getUrl instead.
     */
    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }
}
