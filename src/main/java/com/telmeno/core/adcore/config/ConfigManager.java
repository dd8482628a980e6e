/*
 * Double-checked singleton holding the latest ConfigBean; only code in this package can set it,
 * and anyone can read it.
 */
package com.telmeno.core.adcore.config;

import android.content.Context;

import com.telmeno.core.adcore.config.data.ConfigBean;

/** Holds the last ad display config AdConfigCenter fetched (null before the first answer). */
public class ConfigManager {

    private static volatile ConfigManager instance;
    /**
     * Volatile so that a config stored on the network callback thread is seen by readers on other
     * threads.
     */
    private volatile ConfigBean config;

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public ConfigBean getConfig() {
        return config;
    }

    void setConfig(ConfigBean config) {
        this.config = config;
    }
}
