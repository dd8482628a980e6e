/*
 * Process-wide singleton that fetches the ad display config through AdConfigNetController and
 * parses the response with fastjson into a ConfigBean. It stores the bean in ConfigManager, then
 * hands it to the listener on the main thread through NetRequestNotify. On failure the listener
 * gets the error's message, or null, and the stored config is left unchanged.
 */
package com.telmeno.core.adcore.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.net.NetRequestNotify;

import unnamed.AdConfigNetController;

/** Fetches the ad display config (AdConfigNetController.requestConfig) and keeps it in ConfigManager. */
public class AdConfigCenter {

    private static volatile AdConfigCenter instance;
    private final Context context;

    private AdConfigCenter(Context context) {
        // Keeps only the application context, so the singleton never holds on to an activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    public static AdConfigCenter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigCenter.class) {
                if (instance == null) {
                    instance = new AdConfigCenter(context);
                }
            }
        }
        return instance;
    }

    public void requestConfig(final ICommonRequestListener<ConfigBean> listener) {
        new AdConfigNetController(context).requestConfig(response -> {
            // A null response stores null, which clears any earlier config, and is still reported
            // as success with null data.
            ConfigBean bean = response != null ? JSON.parseObject(response.toString(), ConfigBean.class) : null;
            ConfigManager.getInstance(context).setConfig(bean);
            NetRequestNotify.success(listener, bean);
        }, error -> NetRequestNotify.error(listener, error != null ? error.getMessage() : null));
    }
}
