/*
 * Posts Runnables to the main thread or to background threads. A main-thread Handler, and a single
 * HandlerThread with its own Handler, are each created lazily on first need and kept for the
 * process. Immediate background work goes to CommonCachedExecutors, while delayed background work
 * goes to the HandlerThread. The remove methods can therefore cancel only posts still waiting in a
 * Handler queue.
 */
package com.telmeno.core.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.quavafen.template.StringCipher;

public class ThreadUtils {

    private static Handler sMainHandler;
    private static HandlerThread sWorkThread;
    private static Handler sWorkHandler;

    private synchronized static void initMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Double-checked under the class lock so that only one HandlerThread is started. start() must
     * come before getLooper(), which waits until the thread's Looper exists.
     */
    private static void initWorkHandler() {
        if (sWorkHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sWorkHandler == null) {
                    sWorkThread = new HandlerThread(StringCipher.decrypt(""));
                    sWorkThread.start();
                    sWorkHandler = new Handler(sWorkThread.getLooper());
                }
            }
        }
    }

    /**
     * Has no effect before the first delayed work post, since the handler does not exist yet;
     * tasks given to runInGlobalWorkThread cannot be reached from here.
     */
    public static void removeFromGlobalWorkThread(Runnable runnable) {
        if (runnable != null && sWorkHandler != null) {
            sWorkHandler.removeCallbacks(runnable);
        }
    }

    public static void removeFromUiThread(Runnable runnable) {
        if (runnable != null && sMainHandler != null) {
            sMainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * 后台线程队列
     *
     * @param runnable
     */
    public static void runInGlobalWorkThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        CommonCachedExecutors.runInThread(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        initWorkHandler();
        sWorkHandler.postDelayed(runnable, delay);
    }

    /**
     * 主线程队列
     *
     * @param runnable
     */
    public static void runInUIThread(Runnable runnable, boolean forcePost) {
        if (runnable == null) {
            return;
        }
        if (sMainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // With forcePost false, a caller already on the main thread runs the task inline and
        // synchronously; otherwise the task is queued behind pending messages.
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static void runInUIThread(Runnable runnable) {
        // Always posts, so even on the main thread the task runs later, never inside this call.
        runInUIThread(runnable, true);
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        initMainHandler();
        // The delay is in milliseconds and is counted from this call.
        sMainHandler.postDelayed(runnable, delay);
    }
}
