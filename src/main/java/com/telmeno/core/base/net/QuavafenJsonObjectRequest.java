/*
 * Volley JSON request that sends a caller-supplied header string as a single header value, turns
 * the response bytes into text with FileUtil.getUnZipString and parses them as JSON, then routes
 * the result by a status field. A status equal to the configured success code passes the nested
 * data object to the listener. Any other status becomes a QuavafenServerError carrying that code
 * and the message. parseNetworkResponse runs before deliverResponse, and a failure in either stage
 * reaches the error listener as a ParseError.
 */
package com.telmeno.core.base.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telmeno.core.base.utils.FileUtil;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuavafenJsonObjectRequest extends JsonObjectRequest {
    public static final int STATUS_SUCCESS = 0;

    public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;

    public static final int STATUS_SERVER_HANDLE_ERROR = -1;
    public static final int STATUS_OVERDUE = -3;

    public static final int STATUS_REGISTER = -4;
    private String mHeaderStr;
    /**
     * Compared with the response status in deliverResponse; the seven-argument constructor
     * replaces this default with the value it is given.
     */
    private int mSuccessCode = 0;     //默认0为成功，如果传入的值不同则以传入的值为准

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                     String header, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Delegates with success code 0, the same value as STATUS_SUCCESS.
        this(method, url, jsonRequest, header, listener, errorListener, 0);
    }

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                     String header, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                     int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.mHeaderStr = header;
        // If the header parses as a JSON object and contains the key from StringCipher, that entry
        // is removed and the header string is rebuilt from the remaining fields. If parsing fails,
        // the stack trace is printed and the raw header string is kept unchanged.
        try {
            JSONObject pHeadJson = new JSONObject(header);
            String key = StringCipher.decrypt("");
            if (pHeadJson.has(key)) {
                pHeadJson.remove(key);
                this.mHeaderStr = pHeadJson.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSuccessCode = successCode;
    }

    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return StringCipher.decrypt("");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null or empty header falls back to Volley's default headers. Otherwise the whole
        // header string travels as one header, and the returned map replaces the defaults rather
        // than merging with them.
        if (!TextUtils.isEmpty(mHeaderStr)) {
            Map<String, String> headers = new HashMap<>();
            String key = StringCipher.decrypt("");
            headers.put(key, mHeaderStr);

            return headers;
        }
        return super.getHeaders();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] data = response.data;
            // Any exception from decoding or from JSON parsing is caught below and returned as a
            // ParseError, so the request fails through the error listener.
            String jsonString = FileUtil.getUnZipString(data);
            JSONObject jsonObject = new JSONObject(jsonString);
            return Response.success(jsonObject,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        LogUtils.logi(StringCipher.decrypt(""), StringCipher.decrypt("") + response);

        try {
            // 响应中的状态码等于成功码时回调数据，否则作为业务错误回调
            String statusKey = StringCipher.decrypt("");
            // optInt returns 0 when the status key is missing or not numeric. With the default
            // success code of 0, a response with no status is therefore delivered as success; with
            // a success code of 200, the same response becomes a server error with code 0.
            int status = response.optInt(statusKey);
            if (status == mSuccessCode) {
                String dataKey = StringCipher.decrypt("");
                // optJSONObject yields null when the data entry is absent or is not an object, so
                // the listener may receive null.
                super.deliverResponse(response.optJSONObject(dataKey));
            } else {
                String msgKey = StringCipher.decrypt("");
                String message = response.optString(msgKey);
                QuavafenServerError quavafenServerError = new QuavafenServerError();
                quavafenServerError.setErrorCode(status);
                quavafenServerError.setMessage(message);
                deliverError(quavafenServerError);
            }
        } catch (Exception ex) {
            if (LogUtils.isLogEnable()) {
                ex.printStackTrace();
            }
            // Failures while reading the response become a ParseError that keeps the original
            // exception's stack trace.
            ParseError parseError = new ParseError(ex);
            parseError.setStackTrace(ex.getStackTrace());
            deliverError(parseError);
        }
    }

}
