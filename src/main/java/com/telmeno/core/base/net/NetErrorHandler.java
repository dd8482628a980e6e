package com.telmeno.core.base.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.telmeno.core.base.utils.toast.ToastUtils;

/** Tells the user about a failed request: the server's message, or that the network failed. */
public class NetErrorHandler {

    static final String NETWORK_ERROR = "Network error, please try again";

    public static void handleNetError(Context context, VolleyError error) {
        if (context == null) {
            return;
        }
        String message = error instanceof QuavafenServerError ? error.getMessage() : null;
        ToastUtils.makeText(context, TextUtils.isEmpty(message) ? NETWORK_ERROR : message, Toast.LENGTH_SHORT).show();
    }
}
