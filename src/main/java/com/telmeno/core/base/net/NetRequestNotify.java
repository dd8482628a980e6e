/*
 * Both methods do nothing for a null listener; otherwise they pass the data or message unchanged,
 * null included, in a lambda to ThreadUtils.runInUIThread.
 */
package com.telmeno.core.base.net;

import com.telmeno.core.base.utils.thread.ThreadUtils;

/** Hands a request's outcome to its listener on the main thread. */
public class NetRequestNotify {

    public static <T> void success(final ICommonRequestListener<T> listener, final T data) {
        if (listener != null) {
            ThreadUtils.runInUIThread(() -> listener.onSuccess(data));
        }
    }

    public static <T> void error(final ICommonRequestListener<T> listener, final String message) {
        if (listener != null) {
            ThreadUtils.runInUIThread(() -> listener.onFail(message));
        }
    }
}
