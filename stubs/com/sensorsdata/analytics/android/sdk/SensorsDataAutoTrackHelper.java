// Stand-in for the SensorsData Android SDK (com.sensorsdata.analytics.android.sdk), an analytics
// service no Maven registry here serves: the click hook the SDK's build plugin inserts. Records nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }
}
