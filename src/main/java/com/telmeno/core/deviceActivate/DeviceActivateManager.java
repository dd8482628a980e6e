/*
 * A singleton for device-activation events. Ad-load failures and sign-in results are sent through
 * AdCoreConfig.trackEvent. The last sign-in result is kept in a flag that DeviceActivateOperation
 * reads as the device's activation state.
 */
package com.telmeno.core.deviceActivate;

import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONObject;

/** Device-activation reporting: ad-load failures and whether the user signed in. */
public class DeviceActivateManager {

    static final String EVENT_AD_LOAD_FAILED = "activate_ad_load_failed";
    static final String EVENT_LOGIN = "activate_login";

    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    /**
     * Volatile so a result set on one thread is seen by queries on others. It starts false, so the
     * device counts as inactive until setLoginSuccess(true).
     */
    private volatile boolean loginSuccess;

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public void reportAdLoadFailed(int adType, String message) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("ad_type", adType);
            // org.json drops a key put with a null value, so a null message leaves the field out
            // of the event.
            properties.put("message", message);
        } catch (Exception ignored) {
        }
        AdCoreConfig.trackEvent(EVENT_AD_LOAD_FAILED, properties);
    }

    /** Whether the user signed in successfully in this run. */
    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean success) {
        // The flag is set before the event is sent, and every call sends an event, repeats and
        // false values included.
        loginSuccess = success;
        JSONObject properties = new JSONObject();
        try {
            properties.put("success", success);
        } catch (Exception ignored) {
        }
        AdCoreConfig.trackEvent(EVENT_LOGIN, properties);
    }
}
