/*
 * A Runnable that carries a dwell time and today's count. When run, it sends them as the
 * page_dwell event through AdCoreConfig.trackEvent.
 */
package com.telmeno.core.common;

import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONObject;

/** Reports how long the target page stayed visible and how often it was seen today. */
public class DwellReportTask implements Runnable {

    static final String EVENT = "page_dwell";

    private final long elapsedMs;
    private final int dailyCount;

    public DwellReportTask(long elapsedMs, int dailyCount) {
        this.elapsedMs = elapsedMs;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        JSONObject properties = new JSONObject();
        try {
            // Integer division truncates, so 2999 ms is reported as 2 seconds.
            properties.put("elapsed_seconds", elapsedMs / 1000L);
            properties.put("daily_count", dailyCount);
        } catch (Exception ignored) {
        }
        AdCoreConfig.trackEvent(EVENT, properties);
    }
}
