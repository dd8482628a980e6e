/*
 * Base for classes that talk to the server. It holds the application context and a request queue
 * from NetWorker. It builds URLs from a host, the subclass's getFunName and a page name through
 * NetSeverUtils. post and get hand work to RequestUtil along with this controller. destroy cancels
 * queued requests and drops the queue and context, so builders and calls made after it get nulls.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

import unnamed.Callback;
import unnamed.NetResult;

public abstract class BaseNetController {
    protected Context mContext;
    protected RequestQueue mRequestQueue;

    protected abstract String getFunName();

    protected BaseNetController(@NonNull Context context) {
        // The assignment inside the call stores the application context before NetWorker uses it,
        // so the controller never keeps an Activity alive.
        mRequestQueue = NetWorker.getRequestQueue(mContext = context.getApplicationContext());
    }

    /**
     * The filter accepts every request, so everything in this queue is cancelled, not only
     * requests this controller started. The null check makes a second call do nothing.
     */
    public void destroy() {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            mRequestQueue = null;
        }
        mContext = null;
    }

    protected String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    /**
     * Uses the subclass's getFunName as the function part of the URL.
     */
    protected String getUrl(String pageName) {
        return getUrl(getFunName(), pageName);
    }

    protected String getUrl(String funName, String pageName) {
        return NetSeverUtils.getUrl(getHost(), funName, pageName);
    }

    /**
     * Same layout as getUrl, but built on a different host from NetSeverUtils; the next two
     * methods follow the same pattern.
     */
    protected String getNewUrl(String pagName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), pagName);
    }

    protected String getHostCommerceNew(String pagName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), pagName);
    }

    protected String getHostXmsensors(String pagName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), pagName);
    }

    /**
     * The tag is the runtime subclass's simple name, so each controller gets its own tag without
     * overriding this.
     */
    public String getTag() {
        return getClass().getSimpleName();
    }

    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.NetRequestBuilder.createBuilder(mContext, mRequestQueue);
    }

    /**
     * get below differs only in the Volley method constant; onPreRead may be null, callback may
     * not.
     */
    public <T extends BaseModel> void post(Object requestTag, String url, Class<T> dataType, @Nullable Callback<JSONObject> onPreRead, @NonNull Callback<NetResult<T>> callback) {
        RequestUtil.request(this, requestTag, Request.Method.POST, (url), dataType, onPreRead, callback);
    }

    public <T extends BaseModel> void get(Object requestTag, String url, Class<T> dataType, @Nullable Callback<JSONObject> onPreRead, @NonNull Callback<NetResult<T>> callback) {
        RequestUtil.request(this, requestTag, Request.Method.GET, (url), dataType, onPreRead, callback);
    }

}
