package com.telmeno.core.base.net;

import android.os.Handler;
import android.os.Looper;

/** Hands a request's outcome to its listener on the main thread. */
public class NetRequestNotify {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void success(final ICommonRequestListener<T> listener, final T data) {
        if (listener != null) {
            MAIN.post(() -> listener.onSuccess(data));
        }
    }

    public static <T> void error(final ICommonRequestListener<T> listener, final String message) {
        if (listener != null) {
            MAIN.post(() -> listener.onFail(message));
        }
    }
}
