/*
 * Builds and sends JSON requests through a shared Volley queue. A NetRequestBuilder from
 * requestBuilder gathers URL, method, body, callbacks and retry policy, and build checks them
 * before the NetRequest constructor copies them. request or requestOpen then derives a header
 * string from device data in transformHearer and wraps the body in transformJson. createRequest
 * puts both into a QuavafenJsonObjectRequest whose callbacks log the exchange through
 * handleResponse or handleError before passing it to the caller's listeners.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.quavafen.template.StringCipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {

    protected final static String TAG = StringCipher.decrypt("");

    protected int mMethod;
    @NonNull
    protected String mRequestUrl;
    protected JSONObject mRequestData;
    protected JSONArray mRequestArray;
    protected Response.Listener<JSONObject> mListener;
    protected Response.ErrorListener mErrorListener;
    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected int mSuccessCode;  //成功code，默认为0
    protected Context mContext;
    protected RequestQueue mRequestQueue;


    /**
     * Reads each builder field once, so setter calls made on the same builder afterwards do not
     * change a request already built.
     */
    protected NetRequest(final NetRequestBuilder builder) {
        mRequestData = builder.mRequestData;
        mRequestArray = builder.mRequestArray;
        mRequestUrl = builder.mRequestUrl;
        mListener = builder.mListener;
        mErrorListener = builder.mErrorListener;
        mContext = builder.mContext;
        mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        mRequestQueue = builder.mRequestQueue;
        mMethod = builder.mMethod;
        mSuccessCode = builder.mSuccessCode;
    }

    /**
     * Runs from the success callback built in createRequest. It logs the method, URL, body, the
     * header string passed as reuqestMark and the reply, then forwards the reply unchanged; with
     * no listener set the reply is only logged.
     */
    private void handleResponse(String reuqestMark, JSONObject jsonObject) {
        LogUtils.logv(TAG, StringCipher.decrypt(""));
        LogUtils.logv(TAG, StringCipher.decrypt(""));
        LogUtils.logv(TAG, StringCipher.decrypt("") + mMethod);
        LogUtils.logv(TAG, StringCipher.decrypt("") + mRequestUrl);
        LogUtils.logv(TAG, StringCipher.decrypt("") + (mRequestData != null ? mRequestData.toString() : ""));
        LogUtils.logv(TAG, StringCipher.decrypt("") + reuqestMark);
        LogUtils.logv(TAG, StringCipher.decrypt("") + (jsonObject != null ? jsonObject.toString() : ""));
        LogUtils.logv(TAG, StringCipher.decrypt(""));
        if (mListener != null) {
            mListener.onResponse(jsonObject);
        }
    }

    /**
     * Error counterpart of handleResponse: it logs the same request details plus the error
     * message, or an empty string when the error is null, then hands the same VolleyError to the
     * error listener if one was set.
     */
    private void handleError(String reuqestMark, VolleyError volleyError) {
        LogUtils.logv(TAG, StringCipher.decrypt(""));
        LogUtils.logv(TAG, StringCipher.decrypt(""));
        LogUtils.logv(TAG, StringCipher.decrypt("") + mMethod);
        LogUtils.logv(TAG, StringCipher.decrypt("") + mRequestUrl);
        LogUtils.logv(TAG, StringCipher.decrypt("") + (mRequestData != null ? mRequestData.toString() : ""));
        LogUtils.logv(TAG, StringCipher.decrypt("") + reuqestMark);
        LogUtils.logv(TAG, StringCipher.decrypt("") + (volleyError != null ? volleyError.getMessage() : ""));
        LogUtils.logv(TAG, StringCipher.decrypt(""));
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(volleyError);
        }
    }


    /**
     * Every builder made here is bound to the queue NetWorker returns for this context, and
     * request and requestOpen add to that queue.
     */
    public static NetRequestBuilder requestBuilder(Context context) {
        return NetRequestBuilder.createBuilder(context, NetWorker.getRequestQueue(context));
    }

    protected Request<?> createRequest(String authorization, JSONObject paramdData) {
        int method = mMethod;
        JSONObject paramData = paramdData;

        String url = mRequestUrl;

        //使用json传参数
        Request<JSONObject> request = new QuavafenJsonObjectRequest(method, url, paramData, authorization, jsonObject -> {
            handleResponse(authorization, jsonObject);
        }, volleyError -> {
            handleError(authorization, volleyError);
        }, mSuccessCode);

        // A caller's policy replaces the default entirely.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            //超时30s  重试次数为1  倍率为1
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 1, 1f);
            request.setRetryPolicy(retryPolicy);
        }

        LogUtils.logv(TAG, StringCipher.decrypt(""));
        LogUtils.logv(TAG, StringCipher.decrypt(""));
        LogUtils.logv(TAG, StringCipher.decrypt("") + method);
        LogUtils.logv(TAG, StringCipher.decrypt("") + url);
        // The log shows the array whenever one is set, even an empty one that transformJson passes
        // over in favour of mRequestData.
        if (mRequestArray != null) {
            LogUtils.logv(TAG, StringCipher.decrypt("") + mRequestArray.toString());
        } else {
            LogUtils.logv(TAG, StringCipher.decrypt("") + (mRequestData != null ? mRequestData.toString() : ""));
        }
        LogUtils.logv(TAG, StringCipher.decrypt("") + authorization);
        LogUtils.logv(TAG, StringCipher.decrypt(""));

        return request;
    }


    /**
     * The header for this path comes from transformHearer(false). If building it throws
     * JSONException the stack trace is printed, nothing is queued and neither listener is called.
     */
    public final void request() {
        try {
            Request<?> request = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as request, except the header sid is computed with isOpen true.
     */
    public final void requestOpen() {
        try {
            Request<?> request = createRequest(transformHearer(true), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the current epoch milliseconds to the device header before computing sid, so sid covers
     * the timestamp; sid itself is put only afterwards and is not part of its own input. The
     * finished object then passes through SecureVerifier.SecureVerifyAdHead before being
     * serialised.
     */
    protected String transformHearer(boolean isOpen) throws JSONException {
        JSONObject requestJson = NetSeverUtils.getPheadJson(mContext);
        requestJson.put(StringCipher.decrypt(""), System.currentTimeMillis());
        String sid;
        if (isOpen) {
            sid = EncodeUtils.d(requestJson);
        } else {
            sid = EncodeUtils.e(requestJson);
        }

        requestJson.put(StringCipher.decrypt(""), sid);
        SecureVerifier.SecureVerifyAdHead(requestJson);
        return requestJson.toString();
    }

    /**
     * An array is used only when it is non-null and non-empty; otherwise mRequestData is wrapped,
     * which build guarantees is at least an empty object.
     */
    protected JSONObject transformJson() {
        if (mRequestArray != null && mRequestArray.length() > 0) {
            return NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            return NetSeverUtils.getParamJsonObject(mRequestData);
        }
    }


    /**
     * Setters return this for chaining and accept any value including null; only build validates.
     */
    public static class NetRequestBuilder {

        /**
         * Defaults: POST and success code 0 when Method or SuccessCode is never called.
         */
        private int mMethod = Request.Method.POST;
        private int mSuccessCode = 0;
        private JSONObject mRequestData;
        private JSONArray mRequestArray;

        private String mRequestUrl;
        private Response.Listener<JSONObject> mListener;
        private Response.ErrorListener mErrorListener;
        private Context mContext;
        private DefaultRetryPolicy mDefaultRetryPolicy;
        private RequestQueue mRequestQueue;

        private NetRequestBuilder(Context context) {
            mContext = context;
        }

        static NetRequestBuilder createBuilder(Context context, RequestQueue requestQueue) {
            NetRequestBuilder netRequestBuilder = new NetRequestBuilder(context);
            netRequestBuilder.mRequestQueue = requestQueue;
            return netRequestBuilder;
        }

        public NetRequestBuilder Success(Response.Listener<JSONObject> listener) {
            mListener = listener;
            return this;
        }

        public NetRequestBuilder Fail(Response.ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public NetRequestBuilder Method(int method) {
            mMethod = method;
            return this;
        }

        public NetRequestBuilder SuccessCode(int code) {
            mSuccessCode = code;
            return this;
        }

        public NetRequestBuilder Json(JSONObject data) {
            mRequestData = data;
            return this;
        }


        public NetRequestBuilder JsonArray(JSONArray data) {
            mRequestArray = data;
            return this;
        }

        public NetRequestBuilder retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            mDefaultRetryPolicy = defaultRetryPolicy;
            return this;
        }

        public NetRequestBuilder Url(String url) {
            mRequestUrl = url;
            return this;
        }

        /**
         * A missing body becomes an empty JSONObject, while a null URL stops construction with
         * IllegalArgumentException; an empty URL string still passes.
         */
        public NetRequest build() {
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringCipher.decrypt(""));
            }
            return new NetRequest(this);
        }
    }
}
