package com.obraren.tool.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id: the system's ANDROID_ID, else a random id made once and kept in the preferences.
 */
public class DeviceIdUtils {
    private static final String KEY_DEVICE_ID = "tool_device_id";

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = PreferenceUtils.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PreferenceUtils.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
