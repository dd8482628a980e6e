/*
 * Holds the timestamps of one call's phases. Each save method passes a fixed phase name to the
 * shared mark method, which stamps it with the device clock into an insertion-ordered map. The
 * request's rd number is stored on its own through saveRequestRd. Times come from
 * System.currentTimeMillis, not from the server-adjusted TimeCompat clock.
 */
package com.telmeno.core.base.net.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

/** Times (ms) at which the phases of one OkHttp call happened, with the request's rd number. */
public class NetWatchBean {

    private long requestRd;
    /**
     * A phase marked twice, such as connectStart when a second route is tried, gets its later time
     * but keeps the position it first took in the order.
     */
    private final Map<String, Long> times = new LinkedHashMap<>();

    public NetWatchBean() {
    }

    public void saveRequestRd(long requestRd) {
        this.requestRd = requestRd;
    }

    /**
     * Synchronized because the plain LinkedHashMap would corrupt if stamps from two threads
     * arrived at once.
     */
    private synchronized void mark(String phase) {
        times.put(phase, System.currentTimeMillis());
    }

    public void saveCallStart() {
        mark("callStart");
    }

    public void saveCallEnd() {
        mark("callEnd");
    }

    public void saveCallFail() {
        mark("callFail");
    }

    public void saveConnectStart() {
        mark("connectStart");
    }

    public void saveConnectEnd() {
        mark("connectEnd");
    }

    public void saveDnsStart() {
        mark("dnsStart");
    }

    public void saveDnsEnd() {
        mark("dnsEnd");
    }

    public void saveRequestBodyStart() {
        mark("requestBodyStart");
    }

    public void saveRequestBodyEnd() {
        mark("requestBodyEnd");
    }

    public void saveRequestHeadersStart() {
        mark("requestHeadersStart");
    }

    public void saveRequestHeadersEnd() {
        mark("requestHeadersEnd");
    }

    public void saveResponseBodyStart() {
        mark("responseBodyStart");
    }

    public void saveResponseBodyEnd() {
        mark("responseBodyEnd");
    }

    public void saveResponseHeadersStart() {
        mark("responseHeadersStart");
    }

    public void saveResponseHeadersEnd() {
        mark("responseHeadersEnd");
    }

    public void saveSecureConnectStart() {
        mark("secureConnectStart");
    }

    public void saveSecureConnectEnd() {
        mark("secureConnectEnd");
    }

}
