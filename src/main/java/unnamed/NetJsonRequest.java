/*
 * Builds and sends a Volley JSON-object request set up through a builder, and routes the reply
 * through two listeners. Builder passes URL, method, body, retry policy, success code and failure
 * listener to the shared NetRequestBuilder, and keeps the success listener and response
 * interceptor itself. createRequest() connects the Volley callbacks to handleResponse() and
 * handleError(). Those log the exchange and then call the inherited mListener or mErrorListener.
 * The mListener set in the constructor first calls the interceptor with the JSON held from
 * transformJson(), then the success listener with the raw response.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.QuavafenJsonObjectRequest;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetJsonRequest extends NetRequest {
    private final Response.Listener<JSONObject> successListener;
    /**
     * Holds what the latest transformJson() call returned; it is null until that method has run.
     */
    private JSONObject response;
    /**
     * Optional; when set, it runs before successListener on each successful reply.
     */
    private final Response.Listener<JSONObject> responseInterceptor;

    public static class Builder {
        /**
         * Collects every setting except the two listeners kept below, and build() passes it to the
         * NetRequest constructor.
         */
        private final NetRequestBuilder requestBuilder;
        private Response.Listener<JSONObject> responseInterceptor;
        private Response.Listener<JSONObject> successListener;

        public Builder(Context context) {
            this.requestBuilder = NetRequest.requestBuilder(context);
        }

        public Builder setFailListener(Response.ErrorListener failListener) {
            this.requestBuilder.Fail(failListener);
            return this;
        }

        public Builder setJson(JSONObject object) {
            this.requestBuilder.Json(object);
            return this;
        }

        public Builder setJsonArray(JSONArray array) {
            this.requestBuilder.JsonArray(array);
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy policy) {
            this.requestBuilder.retryPolicy(policy);
            return this;
        }

        public Builder setMethod(int method) {
            this.requestBuilder.Method(method);
            return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            this.successListener = successListener;
            return this;
        }

        /**
         * Package-private, so only classes in this package can install an interceptor.
         */
        Builder setResponseInterceptor(Response.Listener<JSONObject> responseInterceptor) {
            this.responseInterceptor = responseInterceptor;
            return this;
        }

        public Builder setSuccessCode(int success) {
            this.requestBuilder.SuccessCode(success);
            return this;
        }

        public Builder setUrl(String url) {
            this.requestBuilder.Url(url);
            return this;
        }

        public NetJsonRequest build() {
            return new NetJsonRequest(this);
        }
    }

    protected NetJsonRequest(Builder builder) {
        super(builder.requestBuilder);
        this.successListener = builder.successListener;
        this.responseInterceptor = builder.responseInterceptor;
        // Replaces the inherited success listener. handleResponse() calls mListener, so the order
        // of interceptor first, then success listener, holds for each reply.
        this.mListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // the interceptor receives the JSON last returned by transformJson()
                if (NetJsonRequest.this.responseInterceptor != null) {
                    NetJsonRequest.this.responseInterceptor.onResponse(NetJsonRequest.this.response);
                }
                // Receives the raw Volley response, which can differ from the transformed JSON the
                // interceptor got.
                if (NetJsonRequest.this.successListener != null) {
                    NetJsonRequest.this.successListener.onResponse(response);
                }
            }
        };
    }

    @Override
    protected Request<?> createRequest(final String id, JSONObject request) {
        QuavafenJsonObjectRequest jsonObjectRequest = new QuavafenJsonObjectRequest(this.mMethod, this.mRequestUrl, request, id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                NetJsonRequest.this.handleResponse(id, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetJsonRequest.this.handleError(id, error);
            }
        }, this.mSuccessCode);
        // Without a policy from the builder, Volley gets a 30000 ms timeout, 0 retries and a
        // backoff multiplier of 1.0. A slow server therefore fails after a single 30-second
        // attempt.
        if (this.mDefaultRetryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(this.mDefaultRetryPolicy);
        } else {
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + this.mMethod);
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + this.mRequestUrl);
        // Logs the request body, preferring the JSON array when one was set and falling back to
        // the object, or to an empty string when neither exists.
        if (this.mRequestArray != null) {
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + this.mRequestArray.toString());
        } else {
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (this.mRequestData != null ? this.mRequestData.toString() : ""));
        }
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + id);
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        return jsonObjectRequest;
    }

    /**
     * Success path: logs method, URL, object body, id and response text, then hands the response
     * to mListener, which runs the interceptor and then the success listener.
     */
    private void handleResponse(String id, JSONObject response) {
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + this.mMethod);
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + this.mRequestUrl);
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (this.mRequestData != null ? this.mRequestData.toString() : ""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + id);
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (response != null ? response.toString() : ""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        if (this.mListener != null) {
            this.mListener.onResponse(response);
        }
    }

    /**
     * Failure path: the same log block, with the error message (empty for a null error) in place
     * of the response, then passes the error unchanged to mErrorListener.
     */
    private void handleError(String id, VolleyError error) {
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + this.mMethod);
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + this.mRequestUrl);
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (this.mRequestData != null ? this.mRequestData.toString() : ""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + id);
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (error != null ? error.getMessage() : ""));
        LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        if (this.mErrorListener != null) {
            this.mErrorListener.onErrorResponse(error);
        }
    }

    @Override
    protected JSONObject transformJson() {
        JSONObject result = super.transformJson();
        this.response = result;
        return result;
    }
}
