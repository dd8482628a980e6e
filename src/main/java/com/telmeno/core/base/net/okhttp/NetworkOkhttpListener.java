/*
 * Turns OkHttp's per-call events into NetWatchUtil calls. The factory from get builds a fresh
 * listener for each call and fixes its key to that call's full request URL. callStart calls
 * createWatch for the key before its first save, and every later event forwards to the save method
 * of the same name. Two calls to the same URL, query included, share one key.
 */
package com.telmeno.core.base.net.okhttp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** Records the phases of each OkHttp call in NetWatchUtil, keyed by the call's URL. */
public class NetworkOkhttpListener extends EventListener {

    /**
     * The whole URL text with its query, so the same path with another query string gives another
     * key.
     */
    private final String key;

    private NetworkOkhttpListener(String key) {
        this.key = key;
    }

    /**
     * OkHttp asks this factory once per call, which is what binds each listener to one URL.
     */
    public static EventListener.Factory get() {
        return call -> new NetworkOkhttpListener(call.request().url().toString());
    }

    /**
     * createWatch comes before the first save, so the later saves for this key follow it.
     */
    @Override public void callStart(Call call) { NetWatchUtil.createWatch(key); NetWatchUtil.saveCallStart(key); }
    @Override public void dnsStart(Call call, String domainName) { NetWatchUtil.saveDnsStart(key); }
    @Override public void dnsEnd(Call call, String domainName, List<InetAddress> list) { NetWatchUtil.saveDnsEnd(key); }
    /**
     * With a pooled connection OkHttp skips the dns and connect events, and when it tries several
     * routes connectStart can fire more than once.
     */
    @Override public void connectStart(Call call, InetSocketAddress address, Proxy proxy) { NetWatchUtil.saveConnectStart(key); }
    /**
     * Fires only for HTTPS connections, so plain HTTP calls have no secure-connect stamps.
     */
    @Override public void secureConnectStart(Call call) { NetWatchUtil.saveSecureConnectStart(key); }
    @Override public void secureConnectEnd(Call call, Handshake handshake) { NetWatchUtil.saveSecureConnectEnd(key); }
    @Override public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) { NetWatchUtil.saveConnectEnd(key); }
    @Override public void requestHeadersStart(Call call) { NetWatchUtil.saveRequestHeadersStart(key); }
    @Override public void requestHeadersEnd(Call call, Request request) { NetWatchUtil.saveRequestHeadersEnd(key); }
    @Override public void requestBodyStart(Call call) { NetWatchUtil.saveRequestBodyStart(key); }
    @Override public void requestBodyEnd(Call call, long byteCount) { NetWatchUtil.saveRequestBodyEnd(key); }
    @Override public void responseHeadersStart(Call call) { NetWatchUtil.saveResponseHeadersStart(key); }
    @Override public void responseHeadersEnd(Call call, Response response) { NetWatchUtil.saveResponseHeadersEnd(key); }
    @Override public void responseBodyStart(Call call) { NetWatchUtil.saveResponseBodyStart(key); }
    @Override public void responseBodyEnd(Call call, long byteCount) { NetWatchUtil.saveResponseBodyEnd(key); }
    @Override public void callEnd(Call call) { NetWatchUtil.saveCallEnd(key); }
    /**
     * OkHttp ends a call with either callEnd or callFailed, so a call gets a callEnd or a callFail
     * stamp.
     */
    @Override public void callFailed(Call call, IOException ioe) { NetWatchUtil.saveCallFail(key); }
}
