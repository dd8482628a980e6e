/*
 * Keeps one helper per process that builds page event labels and uploads ad-position events.
 * getInstance creates it once under a class lock behind a volatile field, so the Application from
 * the first call is used by every later upload, and later arguments are ignored. buildEventLabel
 * is static and needs no instance. uploadAdEvent packs its five arguments into JSON and submits
 * them under the ad_event name through WalletManager.
 */
package com.telmeno.core.statistics;

import android.app.Application;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;

import org.json.JSONObject;

import unnamed.WalletManager;

/** Event labels for web pages and the ad-position event upload. */
public class StatisticsHelper {

    static final String AD_EVENT = "ad_event";

    private static volatile StatisticsHelper instance;
    private final Application application;

    private StatisticsHelper(Application application) {
        this.application = application;
    }

    public static StatisticsHelper getInstance(Application application) {
        if (instance == null) {
            synchronized (StatisticsHelper.class) {
                if (instance == null) {
                    instance = new StatisticsHelper(application);
                }
            }
        }
        return instance;
    }

    /** "title" or "title-sceneId-sceneName" when the page was entered from a scene. */
    public static String buildEventLabel(String title, SceneAdPath path) {
        // A null title becomes empty, so a null title with scene id "12" and name "home" gives
        // "-12-home"; a null scene name is appended as the text null.
        StringBuilder label = new StringBuilder(title != null ? title : "");
        if (path != null && !TextUtils.isEmpty(path.getSceneId())) {
            label.append('-').append(path.getSceneId()).append('-').append(path.getSceneName());
        }
        return label.toString();
    }

    public void uploadAdEvent(int type, String positionId, String adId, String source, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("position_id", positionId);
            json.put("ad_id", adId);
            json.put("source", source);
            json.put("message", message);
        } catch (Exception ignored) {
        }
        WalletManager.getInstance(application).submitRecord(AD_EVENT, json);
    }
}
