/*
 * Holds the SDK's process-wide configuration. Constructing an instance stores it and the
 * Application in statics, initialises BaseApplicationProxy and starts tracking the most recently
 * resumed activity. Static getters read the last constructed instance and return null when none
 * exists; instance getters expose fields an app subclass fills. Code that needs the application
 * must run after construction: checkInit and prepare throw before that, and trackEvent drops
 * events.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.telmeno.core.base.BaseApplicationProxy;
import com.telmeno.core.encode.EncodeUtils;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import unnamed.WalletManager;

/**
 * The SDK's configuration: the app hands one instance to the SDK (CommonApplication.adCore);
 * its constructor makes it the current one. The statics are the facade the SDK and the sync code call.
 * An app subclass sets the protected fields or overrides the getters it needs.
 */
public class AdCoreConfig {

    /**
     * Last instance constructed; constructing another one replaces it, and the statics then read
     * the new one.
     */
    private static AdCoreConfig sParams;
    private static Application sApplication;
    /**
     * Held weakly so the tracker does not keep a finished activity in memory.
     */
    private static WeakReference<Activity> sTopActivity;
    private static String sRequestId;

    protected String channelCode;
    protected String productCode;
    protected String token;
    protected String customChannelName;
    protected String subChannel;
    /**
     * enabled starts true, while installCheckEnabled and every reference field start false or null
     * unless a subclass sets them.
     */
    protected boolean enabled = true;
    protected boolean installCheckEnabled;
    protected Class<?> launchActivityClass;
    protected Class<?> activityClass;
    protected Class<?> taskExecutorClass;
    protected String userAgreementUrl;
    protected String privacyPolicyUrl;
    protected String feedbackUrl;

    public AdCoreConfig(Application application) {
        sParams = this;
        sApplication = application;
        BaseApplicationProxy.init(application);
        // Each construction registers another set of callbacks; these keep sTopActivity on the
        // last activity to reach onResume.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { sTopActivity = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the tracked one. For example, if A
                // resumes and then B resumes, destroying A keeps B as the top activity.
                if (sTopActivity != null && sTopActivity.get() == activity) {
                    sTopActivity = null;
                }
            }
        });
    }

    public static AdCoreConfig getParams() {
        return sParams;
    }

    public static Application getApplication() {
        return sApplication;
    }

    /**
     * Reads the debuggable flag from the installed application's info, so it reflects how the host
     * app was built; it is false before construction.
     */
    public static boolean isDebug() {
        return sApplication != null && (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Activity getTopActivity() {
        // Null before any activity has resumed, after the tracked activity is destroyed, or once
        // it has been garbage collected.
        return sTopActivity != null ? sTopActivity.get() : null;
    }

    /**
     * This getter and the other static field getters return null until an instance has been
     * constructed.
     */
    public static String getChannelCode() {
        return sParams != null ? sParams.channelCode : null;
    }

    public static String getProductCode() {
        return sParams != null ? sParams.productCode : null;
    }

    public static String getToken() {
        return sParams != null ? sParams.token : null;
    }

    public static void setRequestId(String requestId) {
        sRequestId = requestId;
    }

    /** Hands an SDK event to the SDK's statistics sink. */
    public static void trackEvent(String event, JSONObject properties) {
        // Events sent before construction are dropped, not queued.
        if (sApplication != null) {
            WalletManager.getInstance(sApplication).submitRecord(event, properties);
        }
    }

    /** Makes sure the SDK's context holder is set before a job that needs it (the constructor set it). */
    public static void prepare() {
        checkInit();
    }

    public static void checkInit() {
        // Throws instead of returning, so a caller learns at once that the app has not constructed
        // the config yet.
        if (sApplication == null) {
            throw new IllegalStateException("AdCoreConfig has not been created by the application");
        }
    }

    /** The body encoder of the sync requests (the request-body cipher of com.telmeno.core.encode). */
    public static String encrypt(String body) {
        return EncodeUtils.b(body);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Class<?> getTaskExecutorClass() {
        return taskExecutorClass;
    }

    public Class<?> getLaunchActivityClass() {
        return launchActivityClass;
    }

    public String getCustomChannelName() {
        return customChannelName;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public boolean isInstallCheckEnabled() {
        return installCheckEnabled;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }
}
