/*
 * Holds the settings passed to ToolBootstrap.init. Callers fill a ToolConfig.Builder through
 * chained setters and call build, which copies the builder's values into a new ToolConfig. build
 * also passes the debug flag to DebugUtils and LogUtil and fills pageId from name when pageId is
 * empty. The built object is read through getters, and only userData, handler and requestCode can
 * be changed on it afterwards. A few fields have no Builder counterpart and keep their initial
 * values.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.quavafen.template.StringCipher;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.LogUtil;

import java.util.List;

import unnamed.ConfigCallback;
import unnamed.ConfigHandler;

public class ToolConfig {
    /**
     * These initializers only matter for a ToolConfig made with new directly; build assigns almost
     * every field from the Builder, overwriting them with the Builder's values or nulls.
     */
    private String appId = "";
    /**
     * key and channelId have no default here or in the Builder, so they are null unless setKey and
     * setChannelId are called.
     */
    private String key;
    private String channelId;
    /**
     * build replaces baseUrl with the Builder's baseUrl, whose default comes from the same
     * StringCipher call.
     */
    private String baseUrl = StringCipher.decrypt("");
    private boolean isDebug;
    private boolean isLogEnabled;
    /**
     * This defaults to false here, but the Builder starts at true, so a built config reports true
     * unless setAutoInit(false) is called.
     */
    private boolean isAutoInit;
    /**
     * handler can be replaced after build through setHandler, so readers see whichever handler was
     * set last.
     */
    private ConfigHandler handler;
    private String appVersion = "";
    private String channel = "";
    private NotificationConfig notificationConfig;
    private String deviceId = "";

    /**
     * type is 0 only outside the Builder; a built config gets the Builder's default of 1 unless
     * setType changes it.
     */
    private int type;
    /**
     * targetClass is filled by Builder.setTargetClassFor, not by setTargetClass; without that
     * call, build copies null here.
     */
    @NonNull
    private Class<?> targetClass;
    /**
     * hostName, pathPrefix and extraTag are never assigned after these initializers, so their
     * getters return these initial values.
     */
    private String hostName = StringCipher.decrypt("");
    private String pathPrefix = StringCipher.decrypt("");
    private String extraTag = StringCipher.decrypt("");

    /**
     * 自定义的配置
     */
    private String name = "";
    private String title = "";
    private String label = "";
    /**
     * count and requestCode default to 0 and take any int; neither this class nor the Builder
     * checks a range.
     */
    private int count;
    private boolean silent;
    private String subtitle = "";
    private String tag = "";
    private String extra = "";
    private String description = "";
    private String appKey;
    private String appSecret;
    private int requestCode;
    /**
     * userData is an arbitrary object carried for callers; it can be set on the Builder and also
     * later on the built config.
     */
    private Object userData;
    /**
     * classes is the same List reference given to Builder.setClasses; build does not copy the
     * list.
     */
    private List<Class<?>> classes;

    /**
     * build overwrites sourceName with the Builder's value, which has its own StringCipher
     * default.
     */
    private String sourceName = StringCipher.decrypt("");

    /**
     * url地址
     */
    private String url = "";
    private String pageName;
    /**
     * message stays non-null only while Builder.setMessage is never given null, because build
     * copies the value without a check.
     */
    @NonNull
    private String message = "";

    private String pageHost;
    private String pageScheme;

    /**
     * 图片地址
     */
    private String imageUrl = "";
    private String iconUrl = StringCipher.decrypt("");
    private String logoUrl = StringCipher.decrypt("");
    /**
     * fileName is likewise never assigned after this initializer.
     */
    private String fileName = StringCipher.decrypt("");
    private boolean isPreload = false;
    private boolean isCached = false;

    private String pageId = "";
    private String shareText = StringCipher.decrypt("");

    /**
     * packageName is never reassigned either, so getPackageName returns this initial value.
     */
    private String packageName = StringCipher.decrypt("");
    /**
     * mainClass is what Builder.setTargetClass fills; it stays null when that setter is not
     * called.
     */
    @NonNull
    private Class<?> mainClass;
    /**
     * callback is copied by reference from the Builder and is null unless setCallback was called.
     */
    private ConfigCallback callback;

    public String getPathPrefix() {
        return pathPrefix;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isLogEnabled() {
        return isLogEnabled;
    }

    public boolean isAutoInit() {
        return isAutoInit;
    }

    public boolean isCached() {
        return isCached;
    }

    /**
     * This is one of three setters on the built config. The instance passed to ToolBootstrap.init
     * is the one that getConfig returns, so a change made here is seen by every reader of it.
     */
    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void setHandler(ConfigHandler handler) {
        this.handler = handler;
    }

    /**
     * requestCode can be changed after build; the Builder's value is only the starting point.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isPreload() {
        return isPreload;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public Object getUserData() {
        return userData;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public ConfigHandler getHandler() {
        return handler;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDescription() {
        return description;
    }

    public ConfigCallback getCallback() {
        return callback;
    }

    /**
     * Returns the builder's list object itself, or null when setClasses was never called.
     */
    public List<Class<?>> getClasses() {
        return classes;
    }

    public String getKey() {
        return key;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPageName() {
        return pageName;
    }

    public String getTag() {
        return tag;
    }

    public String getExtra() {
        return extra;
    }

    public int getType() {
        return type;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public String getHostName() {
        return hostName;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public String getPageHost() {
        return pageHost;
    }

    public String getPageScheme() {
        return pageScheme;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the class given to Builder.setTargetClass.
     */
    public Class<?> getMainClass() {
        return mainClass;
    }

    public String getName() {
        return name;
    }

    public String getShareText() {
        return shareText;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public String getPageId() {
        return pageId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getFileName() {
        return fileName;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    public int getRequestCode() {
        return requestCode;
    }

    // Statistics ids StatisticsService reads; no Builder setter fills them, so they stay null.
    private String sessionId;
    private String userKey;
    private String channelCode;
    private String accountId;
    private String sourceId;

    public String getSessionId() {
        return sessionId;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * 自定义配置构建类
     */
    public static final class Builder {
        /**
         * build copies these defaults when a setter is not called; each setter returns this, so
         * calls can be chained in any order before build.
         */
        private String appId = "";

        private String key;

        private String channelId;
        /**
         * 基础地址
         */
        private String baseUrl = StringCipher.decrypt("");

        private boolean isDebug;

        private boolean isLogEnabled;

        /**
         * isAutoInit is the only boolean here that defaults to true, so auto-init stays on unless
         * setAutoInit(false) is called.
         */
        private boolean isAutoInit = true;

        private ConfigHandler handler;

        private String appVersion = "";

        private String channel = "";

        private NotificationConfig notificationConfig;

        private String deviceId = "";

        /**
         * type defaults to 1, so build yields 1 unless setType is called.
         */
        private int type = 1;

        @NonNull
        private Class<?> targetClass;

        /**
         * 自定义的配置
         */
        private String name = "";
        private String title = "";
        private String label = "";
        private int count;
        private boolean silent;
        private String subtitle = "";
        private String tag = "";
        private String extra = "";
        private String description = "";
        private String appKey;
        private String appSecret;
        private Object userData;
        private int requestCode;

        private String sourceName = StringCipher.decrypt("");

        /**
         * url地址
         */
        private String url = "";

        /**
         * 图片地址
         */
        private String imageUrl = "";
        private String iconUrl = StringCipher.decrypt("");
        private String logoUrl = StringCipher.decrypt("");
        private String pageId = "";
        private String shareText = StringCipher.decrypt("");

        // 只由setSecondaryKey设置，build时不写入配置
        private String secondaryKey = StringCipher.decrypt("");
        private boolean isPreload = false;
        private boolean isCached = false;

        private String pageHost;
        private String pageScheme;
        private List<Class<?>> classes;
        private String pageName;
        @NonNull
        private String message = "";

        /**
         * create is the same as calling the constructor; each call returns a separate builder, so
         * setters on one never affect another.
         */
        public static Builder create() {
            return new ToolConfig.Builder();
        }

        public Builder setPageHost(String pageHost) {
            this.pageHost = pageHost;
            return this;
        }

        public Builder setPageScheme(String pageScheme) {
            this.pageScheme = pageScheme;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Stores the class in mainClass, which build copies to ToolConfig.mainClass and
         * getMainClass returns; targetClass is set only by setTargetClassFor.
         */
        public Builder setTargetClass(@NonNull Class<?> mainClass) {
            this.mainClass = mainClass;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setShareText(String shareText) {
            this.shareText = shareText;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        public Builder setMessage(@NonNull String message) {
            this.message = message;
            return this;
        }

        /**
         * mainClass is declared among the setters but copied in build like the other fields; it is
         * null until setTargetClass is called.
         */
        @NonNull
        private Class<?> mainClass;

        private ConfigCallback callback;

        public Builder setCallback(ConfigCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setCached(boolean cached) {
            this.isCached = cached;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setUserData(Object userData) {
            this.userData = userData;
            return this;
        }

        public Builder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Copies the builder's values into a fresh ToolConfig. The builder can be built again, and
         * each result is a separate object. Results still share referenced objects such as
         * classes, userData, handler and callback.
         */
        public ToolConfig build() {
            ToolConfig config = new ToolConfig();
            config.channel = channel;
            config.title = this.title;
            config.label = label;
            config.name = name;
            config.sourceName = this.sourceName;
            config.iconUrl = this.iconUrl;
            config.url = url;
            config.imageUrl = imageUrl;
            config.baseUrl = baseUrl;
            config.subtitle = subtitle;
            config.deviceId = deviceId;
            config.extra = extra;
            config.shareText = shareText;
            config.logoUrl = logoUrl;
            config.pageId = pageId;
            config.description = description;
            config.appVersion = appVersion;
            config.tag = tag;
            config.appId = appId;
            config.count = count;
            config.isDebug = isDebug;
            config.type = type;
            config.notificationConfig = notificationConfig;
            config.isAutoInit = isAutoInit;
            config.appKey = appKey;
            config.appSecret = this.appSecret;
            config.isLogEnabled = this.isLogEnabled;
            config.handler = this.handler;
            config.mainClass = this.mainClass;
            config.targetClass = this.targetClass;
            config.message = this.message;
            config.requestCode = this.requestCode;
            config.userData = this.userData;
            config.classes = this.classes;
            config.channelId = this.channelId;
            config.key = this.key;
            config.isPreload = this.isPreload;
            config.isCached = this.isCached;

            config.callback = callback;
            config.pageScheme = pageScheme;
            config.pageHost = pageHost;
            config.pageName = pageName;
            config.silent = silent;

            // These calls change shared debug flags as a side effect of build, not only the
            // returned object. ToolBootstrap.init branches on DebugUtils.isDebug(), and a config
            // built before init has already passed its flag to DebugUtils.setDebug.
            DebugUtils.setDebug(isDebug);
            LogUtil.setDebug(isDebug);

            // TextUtils.isEmpty is true for null or empty, so pageId falls back to name. With
            // setName("home") and no setPageId, the default empty pageId is replaced and getPageId
            // returns "home". With setPageId("p1"), "p1" is kept.
            if (TextUtils.isEmpty(pageId)) {
                config.pageId = this.name;
            }
            return config;
        }

        /**
         * base url
         *
         * @param baseUrl 地址
         * @return 当前实体
         */
        public Builder setBaseUrl(String baseUrl) {
            // This replaces the StringCipher-derived default; build copies whatever value is here,
            // null included.
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder setPreload(boolean preload) {
            isPreload = preload;
            return this;
        }

        public Builder setHandler(ConfigHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * The builder keeps the caller's list reference, so later changes to that list show
         * through ToolConfig.getClasses.
         */
        public Builder setClasses(@NonNull List<Class<?>> classes) {
            this.classes = classes;
            return this;
        }

        /**
         * Besides being copied to config.isDebug, this value reaches DebugUtils and LogUtil only
         * when build runs, not at this call.
         */
        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        public Builder setSecondaryKey(String secondaryKey) {
            this.secondaryKey = secondaryKey;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * 控制log开关
         *
         * @param logEnabled
         */
        public Builder setLogEnabled(boolean logEnabled) {
            // isLogEnabled is only copied into ToolConfig.isLogEnabled; the LogUtil switch in
            // build follows setDebug instead.
            isLogEnabled = logEnabled;
            return this;
        }

        public Builder setAutoInit(boolean autoInit) {
            isAutoInit = autoInit;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Fills targetClass, which getTargetClass returns; setTargetClass fills mainClass instead.
         */
        public Builder setTargetClassFor(@NonNull Class<?> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public Builder setNotificationConfig(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }
    }
}
