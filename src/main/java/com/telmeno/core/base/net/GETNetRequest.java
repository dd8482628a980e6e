/*
 * GET request whose result is the raw response string. requestBuilder makes a builder bound to
 * NetWorker's queue for the given context, and build refuses a missing URL. createRequest sends a
 * Volley StringRequest to mRequestUrl and wraps both outcomes. When logging is on, each outcome
 * logs the method, URL, body and header before going to the caller's listener.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {
    protected GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }

    /**
     * The builder's queue comes from NetWorker for the context passed here.
     */
    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        return new GETNetBuilder(context, NetWorker.getRequestQueue(context));
    }

    /**
     * Always sends GET to mRequestUrl whatever mMethod holds, and the json body is not sent; the
     * url argument, the header string, only appears in the logs.
     */
    @Override
    protected Request<?> createRequest(final String url, JSONObject json) {
        Response.Listener<String> responseLister = response -> handleSuccess(url,response);

        Response.ErrorListener errorListener = error -> handleError(url,error);

        return new StringRequest(Request.Method.GET, mRequestUrl, responseLister, errorListener);
    }

    /**
     * Logging depends on LogUtils.isLogEnable, but the listener is called either way; with no
     * success listener the response is dropped.
     */
    private void handleSuccess(final String url,String response) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mMethod);
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mRequestUrl);
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (mRequestData == null ? "" : mRequestData.toString()));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + url);
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (response == null ? "" : response.toString()));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        }
        if (mListener != null) mListener.onResponse(response);

    }

    /**
     * The error may be null, so the log line falls back to an empty message; the error listener
     * gets the same error object.
     */
    private void handleError(final String url,VolleyError error) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mMethod);
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mRequestUrl);
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (mRequestData == null ? "" : mRequestData.toString()));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + url);
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (error == null ? "" : error.getMessage()));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        }
        if (mErrorListener != null) mErrorListener.onErrorResponse(error);
    }

    private static class GETNetBuilder extends AbstractNetRequestBuilder<GETNetRequest, String> {
        protected GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public GETNetRequest build() {
            // Only the URL is required; listeners, body and retry policy may stay unset.
            if (mRequestUrl == null)
                throw new IllegalArgumentException(StringCipher.decrypt(""));
            return new GETNetRequest(GETNetBuilder.this);
        }
    }

}
