/*
 * Builds JSON requests for a path each subclass supplies and routes replies through one
 * ResponseHandler. dispatch and flush go straight to that handler. onJsonResult posts a JSON body
 * with Volley. Every request made through buildRequest carries an interceptor that passes the
 * reply back to the same handler.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

abstract class AbstractNetRequestController extends BaseNetController implements JsonCallback, NetErrorListener{
    /**
     * Created once per controller. dispatch, flush and every response interceptor share it.
     */
    private final ResponseHandler requestHelper;

    protected AbstractNetRequestController(Context context) {
        super(context);
        // The handler receives this controller, which implements both JsonCallback and
        // NetErrorListener.
        this.requestHelper = new ResponseHandler(this);
    }


    @Override
    public final void dispatch(String action, JSONObject params) {
        requestHelper.dispatch(action,  params);
    }

    @Override
    public void onJsonResult(JSONObject josnObject) {
        // Always a POST to getRequestPath. The success and failure listeners below only log, so
        // real response handling relies on the interceptor added in buildRequest.
        buildRequest().setUrl(getRequestPath())
                .setJson(josnObject).setMethod(Request.Method.POST)
                .setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""));
                    }
                })
                .setFailListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt("") + error.getMessage());
                    }
                }).build().request();

    }

    /**
     * Final, so every request a subclass builds keeps the interceptor that forwards replies to
     * requestHelper.
     */
    protected final NetJsonRequest.Builder buildRequest() {
        return new NetJsonRequest.Builder(mContext)
                .setResponseInterceptor(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        requestHelper.handleResponse(response);
                    }
                });

    }

    @Override
    public void flush() {
        requestHelper.flush();
    }

    protected abstract String getRequestPath();
    @Override
    protected final String getFunName() {
        // Final and constant, so no subclass can change the name it reports.
        return StringCipher.decrypt("");
    }

}
