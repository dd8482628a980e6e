/*
 * Gives modules one shared point for looking up service providers by route path through ARouter.
 * getInstance lazily creates a single process-wide router. Each typed getter decodes its route
 * path with StringCipher and passes it to findProvider, which navigates on the first request for a
 * path and caches the result for later requests. The crash, core, pay, push and H5 getters
 * substitute a do-nothing implementation when no provider is found, so their results need no null
 * check. The other getters pass null through.
 */
package com.obraren.tool.router;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.StringCipher;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import unnamed.AppSdkProvider;
import unnamed.CrashProvider;
import unnamed.H5Provider;
import unnamed.LocationProvider;
import unnamed.LoggingCallback;
import unnamed.LoginProvider;
import unnamed.MessageProvider;
import unnamed.PayProvider;
import unnamed.PushProvider;
import unnamed.SettingsProvider;
import unnamed.SettingsServiceProvider;
import unnamed.StatisticsProvider;
import unnamed.ToolLaunchProvider;
import unnamed.TriFunction;
import unnamed.WebProvider;

/**
 * 模块间通过ModuleRouter交互
 *
 */
public class ModuleRouter {
    /**
     * volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed router.
     */
    private static volatile ModuleRouter instance;

    /**
     * Cache keyed by route path, living as long as the singleton.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();

    public static ModuleRouter getInstance() {
        // Checked once without the lock for the common case, and again inside it so two threads
        // racing past the first check still create only one router.
        if(instance == null) {
            synchronized (ModuleRouter.class) {
                if(instance == null) {
                    instance = new ModuleRouter();
                }
            }
        }

        return instance;
    }

    @Nullable
    public StatisticsProvider getStatisticsService() {
        return findProvider(StringCipher.decrypt(""));
    }

    @Nullable
    public CrashProvider getCrashService() {
        CrashProvider crash = findProvider(StringCipher.decrypt(""));
        if (crash != null) {
            return crash;
        }
        // Fallback whose methods all do nothing, returned instead of null when no crash provider
        // is found.
        return new CrashProvider() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void start() {

            }

            @Override
            public void setLoggingCallback(Context context, LoggingCallback loggingCallback) {

            }
        };
    }

    @Nullable
    public AppSdkProvider getCoreService() {
        AppSdkProvider core = findProvider(StringCipher.decrypt(""));
        if (core != null) {
            return core;
        }
        // No-op fallback for the core service. isInitialized reports false because none of its
        // init methods do anything.
        return new AppSdkProvider() {
            @Override
            public void init(Application application, String channel, @NotNull String token, @NotNull String bi, boolean debug, int protocol) {

            }

            @Override
            public void init(Context context) {

            }

            @Override
            public boolean isInitialized() {
                return false;
            }

            @Override
            public void setDebugEnabled(boolean enabled) {

            }

            @Override
            public void setEventListener(@NotNull TriFunction<? super Context, ? super Intent, ? super String, Unit> eventListener) {

            }
        };
    }

    @Nullable
    public SettingsProvider getShareService() {
        return findProvider(StringCipher.decrypt(""));
    }

    @Nullable
    public LoginProvider getLoginService() {
        return findProvider(StringCipher.decrypt(""));
    }
    @Nullable
    public PayProvider getPayService() {
        PayProvider pay = findProvider(StringCipher.decrypt(""));
        if(pay!=null){
            return pay;
        }
        // No-op fallback for the pay service, used when findProvider yields null.
        return new PayProvider() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void setDebugEnabled(boolean enabled) {

            }

            @Override
            public void register(Application application, String secret) {

            }
        };
    }

    @Nullable
    public ToolLaunchProvider getUserService() {
        return findProvider(StringCipher.decrypt(""));
    }

    @Nullable
    public MessageProvider getMessageService() {
        return findProvider(StringCipher.decrypt(""));
    }

    @Nullable
    public PushProvider getPushService() {
        PushProvider push = findProvider(StringCipher.decrypt(""));
        if (push != null) {
            return push;
        }
        // No-op fallback for the push service. Like the core fallback, it always reports itself as
        // not initialized.
        return new PushProvider() {

            @Override
            public void init(Context context) {

            }

            @Override
            public boolean isInitialized() {
                return false;
            }

            @Override
            public void register(Application application, String appId, String registId, String token, boolean isMainProcess, int appType, String buildType) {

            }

            @Override
            public void attach(Application application) {

            }

            @Override
            public void setDebugEnabled(boolean enabled) {

            }
        };
    }

    @Nullable
    public LocationProvider getLocationService() {
        return findProvider(StringCipher.decrypt(""));
    }

    @Nullable
    public WebProvider getWebService() {
        return findProvider(StringCipher.decrypt(""));
    }

    @Nullable
    public SettingsServiceProvider getSettingsService() {
        return findProvider(StringCipher.decrypt(""));
    }

    @Nullable
    public H5Provider getH5Service() {
        H5Provider h5 = findProvider(StringCipher.decrypt(""));
        if (h5 != null) {
            return h5;
        }
        // No-op fallback for the H5 service, so launch can be called even when no provider is
        // registered.
        return new H5Provider() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void launch(Context context) {

            }
        };
    }

    /**
     * The cast to T is unchecked, so a provider of the wrong type surfaces as ClassCastException
     * where the caller assigns the result, not in this method.
     */
    public <T extends IProvider> T findProvider(String routePath) {
        // A null or empty path yields null without touching the cache or ARouter.
        if (TextUtils.isEmpty(routePath)) {
            return null;
        }

        // Uses containsKey rather than a null check on get. A path whose navigation returned null
        // is cached as null and is not navigated again.
        if (providers.containsKey(routePath)) {
            return (T) providers.get(routePath);
        } else {
            IProvider provider = null;
            try {
                // navigation() resolves the path to a provider instance. If it throws, nothing is
                // cached, the trace is printed and null is returned, so the next call for that
                // path tries again.
                provider = (IProvider) ARouter.getInstance().build(routePath).navigation();
                providers.put(routePath, provider);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return (T) provider;
        }
    }
}
