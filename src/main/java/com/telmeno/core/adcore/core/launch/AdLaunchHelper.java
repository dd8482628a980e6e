/*
 * Dispatches a click action given as JSON text. handleLaunch first reads an optional resources
 * object to update the request id and launch parameters and to open the host's launch activity,
 * then offers the raw action to two static methods found by reflection, and only if neither
 * reports it handled passes it to LaunchChain. The two reflected methods are looked up once in the
 * static initializer and stay null when lookup fails. The other helpers copy values into Intent
 * extras and build the action JSON.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.statistics.StatisticsManager;
import com.quavafen.template.StringCipher;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 唤起帮助类
 */
public class AdLaunchHelper {
    /**
     * Each must be a static method taking (Context, String) and returning boolean, since it is
     * invoked with a null receiver and its result is cast to boolean.
     */
    private static Method sAdMethod;
    private static Method sFallbackMethod;

    static {
        // Lookup errors are swallowed, so a missing class or method just leaves that field null
        // and skips that step.
        try {
            Class<?> clazz = Class.forName(StringCipher.decrypt(""));
            sAdMethod = clazz.getMethod(StringCipher.decrypt(""), Context.class, String.class);

        } catch (Exception  ignore) {
        }
        try {
            Class<?> clazz = Class.forName(StringCipher.decrypt(""));
            sFallbackMethod = clazz.getMethod(StringCipher.decrypt(""), Context.class, String.class);
        } catch (Exception  ignore) {
        }
    }

    public static void putJsonExtra(Intent intent, JSONObject json) {
        if (intent == null || json == null) {
            return;
        }
        // optString gives an empty string when the key is absent, so the extra is always written.
        intent.putExtra(StringCipher.decrypt(""), json.optString(StringCipher.decrypt("")));
    }


    public static void putStringExtras(Intent baseIntent, String adId, String dataSource) {
        // adId is required; dataSource is added only when non-empty.
        if (baseIntent == null || TextUtils.isEmpty(adId)) {
            return;
        }
        baseIntent.putExtra(StringCipher.decrypt(""), adId);
        if (!TextUtils.isEmpty(dataSource)) {
            baseIntent.putExtra(StringCipher.decrypt(""), dataSource);
        }
    }

    /**
     * 解析点击参数，先尝试反射方法唤起，均未处理时交给职责链
     */
    public static void handleLaunch(Context context, String action) {
        // Errors in this block are swallowed, so malformed JSON still falls through to the
        // handlers below.
        try {
            JSONObject launchJson = new JSONObject(action);
            JSONObject resources = launchJson.optJSONObject(StringCipher.decrypt(""));
            if(resources != null) {
                String requestId = resources.optString(StringCipher.decrypt(""));
                if(!TextUtils.isEmpty(requestId)) {
                    AdCoreConfig.setRequestId(requestId);
                }
                StatisticsManager.updateLaunchParam(resources.optString(StringCipher.decrypt("")));
                if (resources.optBoolean(StringCipher.decrypt(""), false)) {
                    if (AdCoreConfig.getParams() != null && AdCoreConfig.getParams().getLaunchActivityClass() != null) {
                        Intent launchIntent = new Intent(context, AdCoreConfig.getParams().getLaunchActivityClass());
                        // NEW_TASK is needed because the context may be an application or service
                        // context, not an Activity.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                }
            }

        } catch (Exception ex) {
        }

        boolean consume = false;
        try {
            if (sAdMethod != null) {
                // A null return or a thrown exception leaves consume false, so the next handler
                // still gets the action.
                consume = (boolean) sAdMethod.invoke(null, context, action);
            }
        } catch (Exception ignore) {
        }

        if (!consume) {
            try {
                if (sFallbackMethod != null) {
                    consume = (boolean) sFallbackMethod.invoke(null, context, action);
                }
            } catch (Exception ignore) {
            }
        }

        // LaunchChain is the last resort, reached only when both reflected methods are absent or
        // decline.
        if (!consume) {
           LaunchChain.launch(context, action);
        }
    }

    /**
     * If ext is not valid JSON, the JSONException is caught after the action key is set, so the
     * result holds only the action.
     */
    public static String buildLaunchJson(String action, String ext) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringCipher.decrypt(""), action);
            json.put(StringCipher.decrypt(""), new JSONObject(ext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
