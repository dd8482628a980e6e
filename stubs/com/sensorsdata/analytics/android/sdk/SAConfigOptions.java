// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android.sdk.SAConfigOptions), not served by
// any registry. Called members only: the options StatisticsTracker sets before starting the SDK.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    boolean dataCollect = true;

    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }

    public SAConfigOptions disableDataCollect() {
        dataCollect = false;
        return this;
    }
}
