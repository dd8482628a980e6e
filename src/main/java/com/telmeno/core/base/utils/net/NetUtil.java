/*
 * Answers two connectivity questions without keeping any state. The first is whether an active
 * network is available, through ConnectivityManager. The second is whether a network interface
 * with one of two fixed names is present, which is taken as a sign of a VPN.
 */
package com.telmeno.core.base.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavafen.template.StringCipher;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetUtil {


    /**
     * 网络是否连接
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // The service name is deciphered at call time, and a missing service yields false rather
        // than an exception.
        ConnectivityManager connectivityManager= (ConnectivityManager)context.getSystemService(StringCipher.decrypt(""));
        if (connectivityManager == null) {
            return false;
        }
        // With no active network this is null, which also counts as not connected.
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }

    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface netInterface : Collections.list(enumeration)) {
                // Interfaces match by exact name only; any exception while listing them is printed
                // and treated as no VPN.
                if (netInterface.getName().equals(StringCipher.decrypt("")) || netInterface.getName().equals(StringCipher.decrypt(""))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
