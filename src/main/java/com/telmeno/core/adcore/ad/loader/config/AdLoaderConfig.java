package com.telmeno.core.adcore.ad.loader.config;

/**
 * The ad loaders' run-time settings the statistics report: the A/B config group and the debug
 * eCPM override (used only in A/B debug mode). Nothing in this app sets them, so the group is null
 * and debug mode is off.
 */
public class AdLoaderConfig {

    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigGroup() {
        return null;
    }

    public static boolean isAbDebug() {
        return false;
    }

    public static Double getDebugEcpm() {
        return null;
    }
}
