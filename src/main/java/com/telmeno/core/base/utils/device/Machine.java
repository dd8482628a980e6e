/*
 * Static device lookups used in the request head and statistics: Android ID, CPU core count and
 * whether a network is connected. Each lookup that throws returns null or false instead of passing
 * the exception on.
 */
package com.telmeno.core.base.utils.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/** Device facts for the SDK's request head and statistics. */
public class Machine {

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Any exception, such as a null context, gives null rather than failing the caller.
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceAndroidId(Context context) {
        return getAndroidId(context);
    }

    /** The IMEI can't be read by apps since Android 10: always null. */
    public static String getIMEI(Context context) {
        return null;
    }

    public static int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static boolean isNetworkOK(Context context) {
        try {
            // Needs the ACCESS_NETWORK_STATE permission. Without it the SecurityException is
            // caught and the answer is false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
