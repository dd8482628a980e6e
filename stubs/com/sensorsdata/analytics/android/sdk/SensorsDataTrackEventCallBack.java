// Stand-in for the SensorsData analytics SDK (SensorsDataTrackEventCallBack): sees each event before it is queued;
// false drops it.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject properties);
}
