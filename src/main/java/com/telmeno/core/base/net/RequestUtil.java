/*
 * Builds and starts a request through the controller's builder with the given URL and method. On
 * success it first passes the raw JSON to onPreRead, then parses it with fastjson into dataType
 * and reports NetResult.success. On failure it reports NetResult.fail with the error's message, or
 * null.
 */
package com.telmeno.core.base.net;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import unnamed.Callback;
import unnamed.NetResult;

/** Runs a controller's request and parses the data object into the model class. */
public class RequestUtil {

    public static <T extends BaseModel> void request(BaseNetController controller, Object tag, int method, String url,
                                                     Class<T> dataType, Callback<JSONObject> onPreRead,
                                                     Callback<NetResult<T>> callback) {
        controller.requestBuilder()
                .Url(url)
                .Method(method)
                .Success(response -> {
                    if (onPreRead != null) {
                        onPreRead.onCall(response);
                    }
                    T data = null;
                    try {
                        // A null response becomes success with null data. A parse exception
                        // becomes fail with the exception's message, and the return keeps success
                        // from also being reported.
                        data = response != null ? JSON.parseObject(response.toString(), dataType) : null;
                    } catch (Exception e) {
                        callback.onCall(NetResult.<T>fail(e.getMessage()));
                        return;
                    }
                    callback.onCall(NetResult.success(data));
                })
                .Fail(error -> callback.onCall(NetResult.<T>fail(error != null ? error.getMessage() : null)))
                .build()
                .request();
    }
}
