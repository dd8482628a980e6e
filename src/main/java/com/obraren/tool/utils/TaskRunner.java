package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs work on a background pool or on the main thread.
 */
public class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Runs the task on a background thread. */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** Runs the task on a background thread; the future tells when it is done. */
    public static Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public static void post(Runnable task) {
        main().post(task);
    }

    /** Runs the task on the main thread after the delay (ms). */
    public static void postDelayed(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }

    /** Runs the task on the main thread: at once when called there, else posted. */
    public static void runInUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main().post(task);
        }
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
