/*
 * Base for one network request sent through a Volley queue. A concrete builder gathers the URL,
 * JSON body or array, listeners, method, success code, retry policy and queue. build() passes the
 * builder to the constructor, which copies those references. request() builds a signed header
 * string and a parameter JSON, hands both to the subclass's createRequest, and queues the result.
 * The self-typed T lets build() return the concrete request class, and U is the response type the
 * success listener receives.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.telmeno.core.base.utils.TimeCompat;
import com.telmeno.core.encode.EncodeUtils;
import com.quavafen.template.StringCipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractNetRequest<T extends AbstractNetRequest<T, U>, U> {
    protected static final String TAG = StringCipher.decrypt("");

    protected JSONObject mRequestData;//请求的json数据
    protected JSONArray mRequestArray;//请求的json数组
    @NonNull
    protected String mRequestUrl;
    protected Response.Listener<U> mListener;
    protected Response.ErrorListener mErrorListener;
    protected Context mContext;

    protected int mMethod;
    protected int mSuccessCode;

    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected RequestQueue mRequestQueue;

    /**
     * If building the header throws JSONException, the trace is printed and nothing is queued, so
     * neither listener is ever called. The header is always signed with encodeUrl false.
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
     * The first argument is the serialized header JSON from transformHearer, not the target
     * address, which stays in mRequestUrl.
     */
    protected abstract Request<?> createRequest(String url, JSONObject json);

    /**
     * Only references are copied, so a JSONObject changed through the builder later is still the
     * same object this request uses.
     */
    protected AbstractNetRequest(AbstractNetRequestBuilder<T, U> builder) {
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mListener;
        this.mErrorListener = builder.mErrorListener;
        this.mContext = builder.mContext;

        this.mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
    }

    /**
     * The timestamp is put into head before signing, so the signature covers it; the signature is
     * then added under its own key. encodeUrl picks which of the two EncodeUtils routines makes
     * the signature. SecureVerifier gets the finished head before it is turned into a string.
     */
    protected String transformHearer(boolean encodeUrl) throws JSONException {
        JSONObject head = NetSeverUtils.getPheadJson(mContext);
        long time = TimeCompat.currentTimeMillis();
        head.put(StringCipher.decrypt(""), time);
        String signStr = encodeUrl ? EncodeUtils.d(head) : EncodeUtils.e(head);
        head.put(StringCipher.decrypt(""), signStr);
        SecureVerifier.SecureVerifyAdHead(head);
        return head.toString();
    }

    /**
     * A non-empty array wins; a null or empty array falls back to the single object mRequestData.
     */
    protected JSONObject transformJson() {
        return mRequestArray != null && mRequestArray.length() > 0 ?
                NetSeverUtils.getParamJsonArray(mRequestArray) : NetSeverUtils.getParamJsonObject(mRequestData);
    }

    /**
     * Setters return this same builder, so calls can be chained and build() finishes the chain.
     * Nothing is checked until a subclass's build().
     */
    public static abstract class AbstractNetRequestBuilder<T extends AbstractNetRequest<T, U>, U> {
        protected JSONObject mRequestData;//请求的json数据
        protected JSONArray mRequestArray;//请求的json数组
        protected String mRequestUrl;
        protected Context mContext;
        protected Response.Listener<U> mListener;
        protected Response.ErrorListener mErrorListener;
        /**
         * Requests default to POST and to a success code of 0 unless Method or SuccessCode is
         * called.
         */
        protected int mMethod = Request.Method.POST;
        protected int mSuccessCode;

        protected DefaultRetryPolicy mDefaultRetryPolicy;
        protected RequestQueue mRequestQueue;

        /**
         * The context and queue have to be given when the builder is made; the other settings are
         * optional.
         */
        protected AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
            mContext = context;
            mRequestQueue = requestQueue;
        }

        public AbstractNetRequestBuilder<T, U> Fail(Response.ErrorListener listener) {
            this.mErrorListener = listener;
            return AbstractNetRequestBuilder.this;
        }

        public AbstractNetRequestBuilder<T, U> Json(JSONObject jsonObject) {
            this.mRequestData = jsonObject;
            return AbstractNetRequestBuilder.this;
        }

        public AbstractNetRequestBuilder<T, U> JsonArray(JSONArray jsonArray) {
            mRequestArray = jsonArray;
            return AbstractNetRequestBuilder.this;
        }

        public AbstractNetRequestBuilder<T, U> Method(int method) {
            this.mMethod = method;
            return AbstractNetRequestBuilder.this;
        }

        public AbstractNetRequestBuilder<T, U> Success(Response.Listener<U> listener) {
            this.mListener = listener;
            return AbstractNetRequestBuilder.this;
        }

        public AbstractNetRequestBuilder<T, U> SuccessCode(int code) {
            this.mSuccessCode = code;
            return AbstractNetRequestBuilder.this;
        }

        public AbstractNetRequestBuilder<T, U> Url(String url) {
            this.mRequestUrl = url;
            return AbstractNetRequestBuilder.this;
        }

        public AbstractNetRequestBuilder<T, U> retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            this.mDefaultRetryPolicy = defaultRetryPolicy;
            return AbstractNetRequestBuilder.this;
        }

        public abstract T build();
    }
}
