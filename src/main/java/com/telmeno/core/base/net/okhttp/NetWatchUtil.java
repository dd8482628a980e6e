/*
 * Keeps one NetWatchBean per request key in a static map, where the key is the string passed to
 * every method. createWatch has to run first for a key: it parses a number out of the key and
 * stores a new bean. Each save method then looks up the key and forwards its event to that bean.
 * getWatchBean returns the stored bean for later reading.
 */
package com.telmeno.core.base.net.okhttp;

import com.quavafen.template.StringCipher;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class NetWatchUtil {
    /**
     * A plain HashMap shared by every static method. Calling createWatch with a key that is
     * already present replaces the earlier bean.
     */
    private static Map<String, NetWatchBean> sMap = new HashMap<>();

    public static void createWatch(String time) {
        NetWatchBean netWatchBean = new NetWatchBean();
        long requestRd = 0;
        // Every character of the StringCipher delimiter string acts as a separator, and the
        // separators themselves are not returned as tokens.
        StringTokenizer token = new StringTokenizer(time, StringCipher.decrypt("Ehc="), false);
        while (token.hasMoreTokens()) {
            String s = token.nextToken();
            // Only the first token that starts with the marker string is used. Every occurrence of
            // the marker is stripped from it and the rest is parsed as a long. For example, the
            // marker followed by 42 gives 42. If no token carries the marker, requestRd stays 0.
            if (s != null && s.startsWith(StringCipher.decrypt("X1UP"))) {
                try {
                    requestRd = Long.parseLong(s.replace(StringCipher.decrypt("X1UP"), ""));
                } catch (Exception e) {
                }
                break;
            }
        }

        netWatchBean.saveRequestRd(requestRd);
        // The map key is the full key string, not the parsed number, so later calls have to pass
        // the identical string.
        sMap.put(time, netWatchBean);
    }

    public static NetWatchBean getWatchBean(String time) {
        // Returns null when createWatch was never called for this key.
        NetWatchBean netWatchBean = sMap.get(time);
        return netWatchBean;
    }

    public static void saveCallEnd(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        // A key with no bean is ignored rather than given a new bean, so events that arrive before
        // createWatch are lost.
        if (netWatchBean != null) netWatchBean.saveCallEnd();
    }

    public static void saveCallFail(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveCallFail();
    }

    public static void saveCallStart(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        // Nothing here checks the order of events; each method forwards to the bean no matter
        // which events came before.
        if (netWatchBean != null) netWatchBean.saveCallStart();
    }

    public static void saveConnectEnd(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveConnectEnd();
    }

    public static void saveConnectStart(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveConnectStart();
    }

    public static void saveDnsEnd(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveDnsEnd();
    }

    public static void saveDnsStart(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveDnsStart();
    }

    public static void saveRequestBodyEnd(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveRequestBodyEnd();
    }

    public static void saveRequestBodyStart(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveRequestBodyStart();
    }

    public static void saveRequestHeadersEnd(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveRequestHeadersEnd();
    }

    public static void saveRequestHeadersStart(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveRequestHeadersStart();
    }

    public static void saveResponseBodyEnd(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveResponseBodyEnd();
    }

    public static void saveResponseBodyStart(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveResponseBodyStart();
    }

    public static void saveResponseHeadersEnd(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveResponseHeadersEnd();
    }

    public static void saveResponseHeadersStart(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveResponseHeadersStart();
    }

    public static void saveSecureConnectEnd(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        if (netWatchBean != null) netWatchBean.saveSecureConnectEnd();
    }

    public static void saveSecureConnectStart(String time) {
        NetWatchBean netWatchBean = sMap.get(time);
        // Same lookup-and-forward pattern as the other save methods; only the bean method called
        // differs.
        if (netWatchBean != null) netWatchBean.saveSecureConnectStart();
    }


}
