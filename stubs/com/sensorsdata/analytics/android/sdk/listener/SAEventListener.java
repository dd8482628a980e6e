// Stand-in for the SensorsData analytics SDK (listener.SAEventListener): told of each queued event and of identity changes.
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventListener {
    void trackEvent(JSONObject trackEventInfo);

    void login();

    void logout();

    void identify();

    void resetAnonymousId();
}
