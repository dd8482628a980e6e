/*
 * Writes to logcat only while the static switch is on; every overload funnels into log (info
 * level) or d (debug level), each checking the switch.
 */
package com.obraren.tool.utils;

import android.util.Log;

/**
 * Logcat output of the app, written only when logging is on (ToolConfig.Builder.build()).
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "LogUtil";
    /**
     * False until setDebug(true), so by default nothing is written.
     */
    private static volatile boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null".
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * Same as log(tag, msg), at info level.
     */
    public static void logInfo(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    /**
     * Alias of d, at debug level.
     */
    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }
}
