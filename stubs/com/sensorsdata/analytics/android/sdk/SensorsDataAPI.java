// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAPI), not served by
// any registry; analytics servers get a plain stand-in. Called members only. Events are merged with the super
// properties and kept in an in-memory queue while data collection is on; flush() empties the queue (no server is
// contacted). Auto-track, heat map, React Native and X5 switches are only recorded.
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
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> queue = new ArrayList<>();
    private final List<SAEventListener> listeners = new ArrayList<>();
    private final List<AutoTrackEventType> autoTrack = new ArrayList<>();
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private String distinctId;
    private boolean fragmentViewScreen;
    private boolean reactNativeAutoTrack;
    private WebView x5WebView;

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
        autoTrack.addAll(types);
    }

    public void trackFragmentAppViewScreen() {
        fragmentViewScreen = true;
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        merge(properties, profile, false);
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(properties, superProperties, true);
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public void addEventListener(SAEventListener listener) {
        listeners.add(listener);
    }

    public synchronized void flush() {
        queue.clear();
    }

    public void enableLog(boolean enable) {
        options.log = enable;
    }

    public void enableReactNativeAutoTrack() {
        reactNativeAutoTrack = true;
    }

    public void enableHeatMap() {
        options.heatMap = true;
    }

    public void showUpX5WebView(WebView webView, boolean enableVerify) {
        x5WebView = webView;
    }

    public void trackInstallation(String eventName) {
        track(eventName, new JSONObject());
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (!options.dataCollect) {
            return;
        }
        JSONObject merged = new JSONObject();
        merge(superProperties, merged, true);
        merge(properties, merged, true);
        if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, merged)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            event.put("properties", merged);
        } catch (JSONException ignored) {
        }
        queue.add(event);
        for (SAEventListener l : listeners) l.trackEvent(event);
    }

    private static void merge(JSONObject from, JSONObject into, boolean overwrite) {
        if (from == null) return;
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                if (overwrite || !into.has(key)) into.put(key, from.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
