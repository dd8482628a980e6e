/*
 * Wraps the Sensors Data analytics SDK: init configures and starts the shared SDK instance,
 * registers user profile and super properties, installs event hooks and turns on auto-tracking,
 * and the public track methods then send events through that instance. When data collection is
 * enabled, initialize identifies the device and fetches a remote config, whose entries
 * filterProperties screens and turns into super properties. Rejected or truncated entries are
 * collected in the shared pendingErrors list and reported as events two seconds later. init must
 * run before any other method, because every call goes through SensorsDataAPI.sharedInstance().
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.quavafen.template.StringCipher;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ModuleRouter;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.LogUtil;
import com.obraren.tool.utils.PreferenceUtils;
import com.obraren.tool.utils.TaskRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelUtils;
import com.obraren.tool.utils.DeviceIdUtils;
import unnamed.RemoteConfigManager;

public class StatisticsTracker {
    /**
     * Preference key marking whether the one-time profile has already been set; init reads it with
     * a default of true and writes false afterwards.
     */
    private static final String firstLaunchFlagKey = StringCipher.decrypt("");
    private static final String remoteConfigKey = StringCipher.decrypt("");

    private static final String logTag = StatisticsTracker.class.getSimpleName();

    /**
     * Mutable key/message pair describing a property that was rejected or truncated, held until it
     * is reported as an event.
     */
    public static class PropertyError {

        public PropertyError(String key, String value) {
            this.key = key;
            this.value = value;
        }

        private String key;
        private String value;

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * Shared by isValidName, filterProperties and the delayed reporter in fetchRemoteConfig;
     * entries are only ever added in this class.
     */
    private static List<PropertyError> pendingErrors = new ArrayList<>();

    /**
     * Names are matched case-insensitively, and the whole name must match, because isValidName
     * uses matches() rather than find().
     */
    private static final Pattern eventNamePattern = Pattern.compile(
            StringCipher.decrypt(""), Pattern.CASE_INSENSITIVE);

    /**
     * Returns false for null, empty or pattern-failing names and records a PropertyError for each
     * rejection, so filterProperties can skip the key and still have it reported later.
     */
    private static boolean isValidName(String name) {
        if (name == null || name.length() < 1) {
            pendingErrors.add(new PropertyError(
                    StringCipher.decrypt(""),
                    StringCipher.decrypt("")));
            return false;
        }

        Matcher matcher = eventNamePattern.matcher(name);
        if (!matcher.matches()) {
            pendingErrors.add(new PropertyError(name,
                    StringCipher
                            .decrypt("") + name + StringCipher
                            .decrypt("")));

            return false;
        }
        return true;
    }

    /**
     * Gives the SDK the device id as its distinct id and turns collection back on, which undoes
     * disableDataCollect when init was called with needInitialize false. It then starts the remote
     * config fetch.
     */
    public static void initialize(Context application) {
        SensorsDataAPI.sharedInstance().identify(DeviceIdUtils.getDeviceId(application));
        SensorsDataAPI.sharedInstance().enableDataCollect();

        fetchRemoteConfig(application);
    }

    /**
     * Converts a fastjson object into an org.json object the SDK accepts, copying only valid names
     * with String, Number, Boolean, Date or fastjson array values. A null input gives an empty
     * object.
     */
    private static JSONObject filterProperties(com.alibaba.fastjson.JSONObject properties) {
        JSONObject ret = new JSONObject();
        if (properties == null) {
            return ret;
        }

        // Truncation below writes back into this same map, so the caller's object is changed as
        // well.
        Set<String> keys = properties.keySet();
        for (String propertyName : keys) {
            if (!isValidName(propertyName)) {
                continue;
            }

            try {
                Object value = properties.get(propertyName);
                if (value instanceof CharSequence
                        || value instanceof Number
                        || value instanceof com.alibaba.fastjson.JSONArray
                        || value instanceof Boolean
                        || value instanceof Date) {
                    // One specific key is allowed 16382 characters and every other String is
                    // allowed 8191, so a 20000-character value keeps its first 16382 or 8191
                    // characters plus a fixed suffix. Other CharSequence types are never
                    // truncated.
                    if (StringCipher.decrypt("").equals(propertyName)) {
                        if (value instanceof String) {
                            String v = (String) value;
                            if (v.length() > 16382) {
                                properties
                                        .put(propertyName,
                                                v.substring(0, 16382) +
                                                        StringCipher.decrypt(""));
                                // The message is built from value, which still holds the original
                                // untruncated string, not the shortened one.
                                pendingErrors.add(new PropertyError(propertyName,
                                        StringCipher.decrypt("") + propertyName
                                                + StringCipher.decrypt("") + value
                                                .toString() + StringCipher
                                                .decrypt("")));
                            }
                        }
                    } else if (value instanceof String
                            && ((String) value).length() > 8191) {
                        // Only the stored entry is replaced; the local value keeps the full string
                        // for the log and error message below.
                        properties
                                .put(propertyName,
                                        ((String) value).substring(0, 8191) +
                                                StringCipher.decrypt(""));
                        LogUtil.log(StringCipher.decrypt("") + propertyName
                                + StringCipher.decrypt("") + value
                                .toString() + StringCipher
                                .decrypt(""));
                        pendingErrors.add(new PropertyError(propertyName,
                                StringCipher.decrypt("") + propertyName + StringCipher
                                        .decrypt("") + value.toString() + StringCipher
                                        .decrypt("")));
                    }

                    // 取截断后的值
                    ret.put(propertyName, value instanceof com.alibaba.fastjson.JSONArray
                            ? new JSONArray((com.alibaba.fastjson.JSONArray) value) : properties.get(propertyName));
                } else {
                    // Any other value type, such as a nested object, is dropped from the result
                    // and only recorded as an error.
                    pendingErrors.add(new PropertyError(propertyName,
                            StringCipher
                                    .decrypt("") + propertyName
                                    + StringCipher
                                    .decrypt("") + value.toString() + StringCipher
                                    .decrypt("")));
                }
            } catch (Exception e) {
                // Any exception while reading or copying a value loses only that key; the loop
                // goes on with the rest.
                pendingErrors.add(new PropertyError(propertyName,
                        StringCipher.decrypt("")
                                + propertyName + StringCipher.decrypt("")));
            }
        }

        return ret;
    }

    /**
     * Turns on automatic start, end and screen-view events, plus screen views for fragments; a
     * failure is only printed, so init continues.
     */
    private static void enableAutoTrack2() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * needInitialize chooses whether the SDK starts collecting at once. When it is false,
     * collection stays disabled and the device id and remote config steps are skipped until
     * initialize is called. enableLog is applied both in the options and again after setup.
     */
    public static void init(Application app, boolean needInitialize, boolean enableLog) {
        String serverURL;
        // Debug builds report to the test server URL supplied by the web service, and other builds
        // to the production URL.
        if (DebugUtils.isDebug()) {
            serverURL = ModuleRouter.getInstance().getWebService().getTestStatisticsServerUrl();
        } else {
            serverURL = ModuleRouter.getInstance().getWebService().getStatisticsServerUrl();
        }

        // 初始化SDK
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverURL);
        // 开启热力图
        saConfigOptions.enableHeatMap(true);

        saConfigOptions.enableLog(enableLog);

        if (!needInitialize) {
            saConfigOptions.disableDataCollect();
        }

        // Must come before every other sharedInstance() call in this class, since that no-argument
        // form returns the instance configured here.
        SensorsDataAPI.sharedInstance(app, saConfigOptions);
        if (needInitialize) {
            initialize(app);
        }
        String channel = ChannelUtils.getChannel();

        // 用户属性
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringCipher.decrypt(""),
                    ModuleRouter.getInstance().getWebService().getStatisticsAppTag());
            profile.put(StringCipher.decrypt(""), channel);
            profile.put(StringCipher.decrypt(""), AppUtils.getAppName());

            // The profile is written with profileSetOnce only on the first launch; the flag is
            // cleared only after that call returns, so a failure above leaves it true and the next
            // launch tries again.
            boolean firstLaunch = PreferenceUtils.getBoolean(firstLaunchFlagKey, true);

            if (firstLaunch) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
                PreferenceUtils.putBoolean(firstLaunchFlagKey, false);
            }

            // SDK常规属性
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt(""),
                    ModuleRouter.getInstance().getWebService().getStatisticsAppTag());
            properties.put(StringCipher.decrypt(""), channel);
            properties.put(StringCipher.decrypt(""),
                    !TextUtils.isEmpty(NetworkClient.getToken()));
            properties.put(StringCipher.decrypt(""),
                    ModuleRouter.getInstance().getSettingsService().getPrdId());
            properties.put(StringCipher.decrypt(""), DeviceIdUtils.getDeviceId(app));
            properties.put(StringCipher.decrypt(""),
                    String.valueOf(AppUtils.getAppVersionCode()));
            properties.put(StringCipher.decrypt(""), channel);
            properties.put(StringCipher.decrypt(""), AppUtils.getAppVersionCode());
            properties.put(StringCipher.decrypt(""), 306);

            // Any exception in this block skips both the profile and these super properties
            // silently, and init carries on.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
            // nothing
        }

        // For two specific event names, the config is refreshed at most once per calendar day. The
        // day is kept as a DAY_OF_YEAR int (1 to 366), and the stored default of 0 makes the first
        // ever call always refresh. On a refresh, a flush is also scheduled 300 ms later. The
        // callback returns true for every event, whatever branch ran.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject propertiesJson) {
                if (eventName.equals(StringCipher.decrypt(""))
                        || eventName.equals(StringCipher.decrypt(""))) {
                    // 每日第一次触发时更新config
                    int lastTime = PreferenceUtils.getInt(
                            StringCipher.decrypt(""), 0);
                    int currentTime = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    if (currentTime != lastTime) {
                        RemoteConfigManager.getInstance(app).refresh();
                        TaskRunner
                                .postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300);
                        PreferenceUtils.putInt(
                                StringCipher.decrypt(""),
                                Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }
        });

        // When one field of the tracked event info equals a fixed value, the SDK is flushed after
        // 1 second; if that field is missing, getString throws and the exception is only printed.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject trackEventInfo) {
                try {
                    if (trackEventInfo.getString(StringCipher.decrypt(""))
                            .equals(StringCipher.decrypt(""))) {
                        TaskRunner
                                .postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }
        });

        // 开启日志
        SensorsDataAPI.sharedInstance().enableLog(enableLog);
        // 开启ViewScreen,AppStart,AppEnd事件采集
        enableAutoTrack2();
        // 安装事件统计
        trackInstallationEvent();

        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();

        // 开启热力图
        SensorsDataAPI.sharedInstance().enableHeatMap();
    }

    /**
     * Loads the remote config through the application context. On success its filtered entries
     * become super properties, and every PropertyError collected so far is reported. A null
     * context does nothing.
     */
    private static void fetchRemoteConfig(Context application) {
        if (application == null) {
            return;
        }

        RemoteConfigManager.getInstance(application.getApplicationContext())
                .fetchConfig(new IResponse<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject result) {
                        // 注册一些SDK统计属性
                        SensorsDataAPI.sharedInstance().registerSuperProperties(filterProperties(result));

                        // 延迟上报暂存的属性错误
                        TaskRunner.postDelayed(() -> {
                            try {
                                // A single object is reused for all errors, with its two keys
                                // overwritten before each track2 call.
                                JSONObject properties = new JSONObject();
                                for (PropertyError error : pendingErrors) {
                                    properties.put(
                                            StringCipher.decrypt(""), error.getKey());
                                    properties.put(StringCipher.decrypt(""),
                                            error.getValue());

                                    track2(StringCipher.decrypt(""), properties);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onFailure(String errorCode, final String errorMsg) {
                        // Failures are only logged; nothing is retried here.
                        LogUtil.log(StringCipher.decrypt("") + errorCode
                                + StringCipher.decrypt("") + errorMsg);
                    }
                });
    }

    /**
     * 注册字符型的SDK统计属性
     */
    public static void setStringSuperProperty(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt(""), value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册bool型的SDK统计属性
     */
    public static void setBooleanSuperProperty(boolean value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt(""), value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands a non-null X5 WebView to the SDK, with the flag set to true; a null view is ignored.
     */
    public static void showX5WebView(WebView x5WebView) {
        if (x5WebView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(x5WebView, true);
        }
    }

    /**
     * Sends a fixed event with the view name, the action and a third property that always holds
     * the same constant. If a put throws, the event is still sent with whatever was added before
     * it.
     */
    public static void trackSimpleEvent(String viewName, String mainAction) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decrypt(""), viewName);
            properties.put(StringCipher.decrypt(""), mainAction);
            properties.put(StringCipher.decrypt(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        track2(StringCipher.decrypt(""), properties);
    }

    /**
     * 上报事件，属性为空时使用空对象
     */
    public static void track2(String eventId, JSONObject properties) {
        // A null or empty event id is dropped without reporting anything.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        if (properties == null) {
            properties = new JSONObject();
        }


        SensorsDataAPI.sharedInstance().track(eventId, properties);
    }

    /**
     * 功能统计
     *
     * @param funcSource 功能来源
     * @param func       功能
     */
    public static void trackFeatureEvent(String funcSource, String func) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decrypt(""), funcSource);
            if (!StringUtils.isEmpty(func)) {
                properties.put(StringCipher.decrypt(""), func);
            }
            properties.put(StringCipher.decrypt(""),
                    String.valueOf(Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装事件
     */
    private static void trackInstallationEvent() {
        // Called once from init; it passes a fixed event name to the SDK's installation tracking.
        SensorsDataAPI.sharedInstance().trackInstallation(StringCipher.decrypt(""));
    }

    /**
     * 功能统计
     */
    public static void trackFeatureEventLegacy(String function, String mainFrom) {
        // 功能统计
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decrypt(""), function);
            if (!StringUtils.isEmpty(mainFrom)) {
                properties.put(StringCipher.decrypt(""), mainFrom);
            }
            properties.put(StringCipher.decrypt(""),
                    String.valueOf(Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
