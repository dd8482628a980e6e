/*
 * Sends JSON requests through one shared OkHttp client and reports results through Volley listener
 * types, via ThreadUtils.runInUIThread. request builds a header JSON from NetSeverUtils, adds a
 * timestamp and an EncodeUtils-encoded copy of that JSON, and sends it as one header. A non-null
 * body is wrapped under a single key, transformed by EncodeUtils.b and posted. The callback
 * decodes the reply with EncodeUtils.a and routes it by a status field with 0 as success: data
 * goes to the listener, and a QuavafenServerError or ParseError goes to the error listener.
 */
package com.telmeno.core.base.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.net.QuavafenServerError;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.quavafen.template.StringCipher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpNetRequest {
    protected static final String TAG = StringCipher.decrypt("");
    private static OkHttpClient sOkHttpClient = null;

    public static OkHttpClient newOkHttpClient() {


        // Created on the first call and returned on every later one. The 30-second connect
        // timeout, the retry on connection failure and the event listener factory therefore apply
        // to all requests.
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return sOkHttpClient;
    }

    /**
     * Logs the method, URL, request JSON (empty when null), header and exception message on
     * separate verbose lines, only when logging is enabled.
     */
    private static void printError(@NonNull Call call, String headerStr, JSONObject jsonObject, Exception e) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringCipher.decrypt(""));
            LogUtils.logv(TAG, StringCipher.decrypt(""));
            final Request request = call.request();
            LogUtils.logv(TAG, StringCipher.decrypt("") + request.method());
            LogUtils.logv(TAG, StringCipher.decrypt("") + request.url());
            LogUtils.logv(TAG, StringCipher.decrypt("") + (jsonObject == null ? "" : jsonObject.toString()));
            LogUtils.logv(TAG, StringCipher.decrypt("") + headerStr);
            LogUtils.logv(TAG, StringCipher.decrypt("") + e.getMessage());
            LogUtils.logv(TAG, StringCipher.decrypt(""));
        }
    }

    /**
     * Same layout as printError, but logs the decoded response. It is used for both success and
     * business-error replies.
     */
    private static void printSuccess(@NonNull Call call, String headerStr, JSONObject jsonObject, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringCipher.decrypt(""));
            LogUtils.logv(TAG, StringCipher.decrypt(""));
            final Request request = call.request();
            LogUtils.logv(TAG, StringCipher.decrypt("") + request.method());
            LogUtils.logv(TAG, StringCipher.decrypt("") + request.url());
            LogUtils.logv(TAG, StringCipher.decrypt("") + (jsonObject == null ? "" : jsonObject.toString()));
            LogUtils.logv(TAG, StringCipher.decrypt("") + headerStr);
            LogUtils.logv(TAG, StringCipher.decrypt("") + response);
            LogUtils.logv(TAG, StringCipher.decrypt(""));
        }
    }

    public static void request(Context context,
                               String url, JSONObject jsonObject,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject pHeadJson = NetSeverUtils.getPheadJson(context);

        try {
            // The timestamp is added before encoding, so the encoded copy includes it. The encoded
            // value is then stored back into the same object, so the sent header holds both the
            // plain fields and the encoded form. A JSONException is swallowed, and the header goes
            // out with whatever fields were already set.
            String key = StringCipher.decrypt("");
            pHeadJson.put(key, System.currentTimeMillis());
            String pheadJsonJNI = EncodeUtils.e(pHeadJson);
            String pHeadKey = StringCipher.decrypt("");
            pHeadJson.put(pHeadKey, pheadJsonJNI);
        } catch (JSONException e) {
        }
        final String headerStr = pHeadJson.toString();

        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value contain non-ASCII characters, which the plain
        // add method rejects.
        builder.addUnsafeNonAscii(StringCipher.decrypt(""), headerStr);
        Request.Builder rbuilder = new Request.Builder().url(url).headers(builder.build());
        // Only a non-null body switches the request to POST. A null jsonObject leaves the
        // builder's default GET with no body.
        if (jsonObject != null) {
            JSONObject bDJson = new JSONObject();
            try {
                bDJson.put(StringCipher.decrypt(""), jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The wrapped JSON string passes through EncodeUtils.b before it becomes the body,
            // with a media type taken from StringCipher.
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringCipher.decrypt("")),
                    EncodeUtils.b(bDJson.toString()));
            rbuilder.post(requestBody);
        }
        Request request = rbuilder.build();
        OkHttpClient okHttpClient = newOkHttpClient();
        // enqueue runs these callbacks off the caller's thread, so every listener call is handed
        // to ThreadUtils.runInUIThread instead of being made directly.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // With no error listener, the failure is not logged either, because printError
                // runs inside the posted task.
                if (errorListener != null) {
                    ThreadUtils.runInUIThread(() -> {
                        printError(call, headerStr, jsonObject, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response rep) {
                try {
                    final ResponseBody responseBody = rep.body();
                    if (responseBody != null) {
                        // string() reads the whole body. The HTTP status of rep is not examined,
                        // so any reply with a body goes through the same decoding.
                        String jsonString = responseBody.string();
                        jsonString = EncodeUtils.a(jsonString);
                        // 状态码为 0 时回调数据，否则作为业务错误回调
                        final JSONObject respJson = new JSONObject(jsonString);
                        String statusKey = StringCipher.decrypt("");
                        // optInt gives 0 when the status key is missing or not numeric, so such a
                        // reply counts as success. The listener then receives optJSONObject's
                        // result, which is null if the data entry is absent.
                        int status = respJson.optInt(statusKey);

                        if (status == 0) {
                            if (listener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, headerStr, jsonObject, respJson);
                                    String dataKey = StringCipher.decrypt("");
                                    listener.onResponse(respJson.optJSONObject(dataKey));
                                });
                            }
                        } else {
                            String msgKey = StringCipher.decrypt("");
                            String message = respJson.optString(msgKey);
                            QuavafenServerError quavafenServerError = new QuavafenServerError();
                            quavafenServerError.setErrorCode(status);
                            quavafenServerError.setMessage(message);
                            if (errorListener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, headerStr, jsonObject, respJson);
                                    errorListener.onErrorResponse(quavafenServerError);
                                });
                            }
                        }

                    } else {
                        // A null body is reported as a ParseError wrapping a NullPointerException
                        // created here, with its stack trace copied over.
                        final NullPointerException e = new NullPointerException(StringCipher.decrypt(""));
                        final VolleyError parseError = new ParseError(e);
                        parseError.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils.runInUIThread(() -> {
                                printError(call, headerStr, jsonObject, e);
                                errorListener.onErrorResponse(parseError);
                            });
                        }
                    }
                } catch (final Exception ex) {
                    if (LogUtils.isLogEnable()) ex.printStackTrace();
                    final VolleyError parseError = new ParseError(ex);
                    parseError.setStackTrace(ex.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils.runInUIThread(() -> {
                            printError(call, headerStr, jsonObject, ex);
                            errorListener.onErrorResponse(parseError);
                        });
                    }
                }
            }
        });
    }

}
