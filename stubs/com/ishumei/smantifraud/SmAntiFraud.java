// Stand-in for the ShuMei anti-fraud SDK (com.ishumei.smantifraud), which no Maven registry here serves.
// There is no ShuMei server to register with: no device id is ever assigned (getDeviceId answers null)
// and the server-id callback is kept but never called.
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;

public class SmAntiFraud {

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int error);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect;

        public void setOrganization(String organization) { this.organization = organization; }
        public void setAppId(String appId) { this.appId = appId; }
        public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
        public void setNotCollect(Set<String> notCollect) { this.notCollect = notCollect; }
    }

    private static IServerSmidCallback serverIdCallback;

    public static void create(Context context, SmOption option) {
    }

    public static String getDeviceId() {
        return null;
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }
}
