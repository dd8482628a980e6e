// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAPI), not served by
// any registry; analytics servers get a plain stand-in. Called members only. Events are merged with the super
// properties and handed to the track callback and the listeners while data collection is on; nothing is kept or
// sent (no server). Profile, auto-track, heat map, log, React Native and X5 calls do nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    public enum AutoTrackEventType { APP_START, APP_END, APP_VIEW_SCREEN }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions options = new SAConfigOptions(null);
    private final JSONObject superProperties = new JSONObject();
    private final List<SAEventListener> listeners = new ArrayList<>();
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private String distinctId;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
        return INSTANCE;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
        for (SAEventListener l : listeners) l.identify();
    }

    public void enableDataCollect() {
        options.dataCollect = true;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void profileSetOnce(JSONObject properties) {
    }

    /**
     * Only in memory here; the real SDK persists super properties.
     */
    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(properties, superProperties);
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public void addEventListener(SAEventListener listener) {
        listeners.add(listener);
    }

    public void flush() {
    }

    public void enableLog(boolean enable) {
    }

    public void enableReactNativeAutoTrack() {
    }

    public void enableHeatMap() {
    }

    public void showUpX5WebView(WebView webView, boolean enableVerify) {
    }

    /**
     * Fires on each call; the real SDK tracks installation once per install.
     */
    public void trackInstallation(String eventName) {
        track(eventName, new JSONObject());
    }

    /**
     * No name checks or preset properties here, unlike the real SDK.
     */
    public synchronized void track(String eventName, JSONObject properties) {
        if (!options.dataCollect) {
            return;
        }
        JSONObject merged = new JSONObject();
        merge(superProperties, merged);
        merge(properties, merged);
        if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, merged)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            // Null before identify, so put drops the key; the real SDK uses an anonymous id.
            event.put("distinct_id", distinctId);
            event.put("properties", merged);
        } catch (JSONException ignored) {
        }
        for (SAEventListener l : listeners) l.trackEvent(event);
    }

    private static void merge(JSONObject from, JSONObject into) {
        if (from == null) return;
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                into.put(key, from.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
