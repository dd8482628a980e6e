/*
 * Sends SDK events through WalletManager with the latest launch parameter attached. One manager is
 * created lazily under a class lock and keeps the application context of the first caller.
 * updateLaunchParam writes a static volatile field, so a value set even before the manager exists
 * applies to every later track call until it is replaced.
 */
package com.telmeno.core.statistics;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

import unnamed.WalletManager;

/** Tracks SDK events with the launch parameter of the last ad-click action attached. */
public class StatisticsManager {

    static final String KEY_LAUNCH_PARAM = "launch_param";

    private static volatile StatisticsManager instance;
    private static volatile String sLaunchParam;
    private final Context context;

    private StatisticsManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }
        return instance;
    }

    public static void updateLaunchParam(String launchParam) {
        sLaunchParam = launchParam;
    }

    public void track(String event, Map<String, Object> properties) {
        // A null map gives an empty event body; launch_param is added only once a parameter has
        // been set.
        JSONObject json = properties != null ? new JSONObject(properties) : new JSONObject();
        try {
            if (sLaunchParam != null) {
                json.put(KEY_LAUNCH_PARAM, sLaunchParam);
            }
        } catch (Exception ignored) {
        }
        WalletManager.getInstance(context).submitRecord(event, json);
    }
}
