/*
 * Keeps one shared set of log tags that are switched off, starting from a fixed default list.
 * initEnableLog rebuilds that set from the defaults minus any tags the caller turns back on.
 * isDisEnable then reports whether a log string mentions any tag still switched off.
 */
package com.telmeno.core.base.log;

import java.util.HashSet;
import java.util.Set;

public class LogManagement {
    /**
     * Default switched-off tags, filled once by the static block; later code only copies from it,
     * so resets always return to exactly this list.
     */
    private static final Set<LogConfigE> DIS_ENABLE_LOG_TAG = new HashSet<>();

    static {
        DIS_ENABLE_LOG_TAG.add(LogConfigE.USER_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOAD);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.HIGH_ECPM);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_SOURCE);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STATIST_LOG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.NET_REQUEST);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.INNER_SENSORS_DATA);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.WIND_CONTROL);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.BEHAVIOR);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.PUSH);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOADER_INTERCEPT);
    }

    /**
     * Working set consulted by isDisEnable; it starts as a copy of the defaults and is rebuilt by
     * each initEnableLog call.
     */
    private final Set<LogConfigE> currentDisEnableLogTag = new HashSet<>();

    public static LogManagement getInstance() {
        return InnerLogManagement.LOG_MANAGEMENT;
    }

    /**
     * Each call starts again from the defaults, so calls replace each other rather than add up;
     * for example, passing {PUSH} and then {BEHAVIOR} leaves PUSH switched off again. A null array
     * leaves every default switched off.
     */
    public void initEnableLog(LogConfigE[] logConfigEs) {
        currentDisEnableLogTag.clear();
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
        if (logConfigEs != null) {
            for (LogConfigE logConfigE : logConfigEs) {
                currentDisEnableLogTag.remove(logConfigE);
            }
        }
    }

    /**
     * Uses a substring test, so any string containing a switched-off tag's value counts, not only
     * an exact match; a null string is never treated as switched off.
     */
    public boolean isDisEnable(String value) {
        if (value == null)
            return false;
        for (LogConfigE logConfigE : currentDisEnableLogTag) {
            if (value.contains(logConfigE.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copying the defaults here means logging is already filtered before anyone calls
     * initEnableLog.
     */
    private LogManagement() {
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
    }

    /**
     * Holder class, so the instance is built the first time getInstance is called, and the JVM's
     * class initialization makes sure only one is built.
     */
    private static class InnerLogManagement {
        private static final LogManagement LOG_MANAGEMENT = new LogManagement();
    }

}
