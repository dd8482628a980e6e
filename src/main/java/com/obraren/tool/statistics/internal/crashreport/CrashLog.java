package com.obraren.tool.statistics.internal.crashreport;

import com.obraren.tool.utils.LogUtil;

/**
 * Log output of the crash reporter.
 */
public class CrashLog {

    public static void print(String tag, String msg) {
        LogUtil.log(tag, msg);
    }
}
