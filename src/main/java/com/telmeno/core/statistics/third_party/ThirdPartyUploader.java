package com.telmeno.core.statistics.third_party;

import android.content.Context;

import org.json.JSONObject;

/**
 * Hands chosen ad events to a third-party attribution service. Which service and its keys are
 * hidden strings, and no such SDK is part of this app: the events stop here.
 */
public class ThirdPartyUploader {

    private static final ThirdPartyUploader INSTANCE = new ThirdPartyUploader();

    public static ThirdPartyUploader getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String eventName, JSONObject event) {
    }
}
