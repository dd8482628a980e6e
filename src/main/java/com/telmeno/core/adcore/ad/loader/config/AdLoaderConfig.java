package com.telmeno.core.adcore.ad.loader.config;

/**
 * The ad loaders' run-time settings the statistics report: the A/B config group and the debug
 * eCPM override (used only in A/B debug mode). Nothing in this app sets them, so the group is null
 * and debug mode is off.
 */
public class AdLoaderConfig {

    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private static volatile boolean sAbDebug;
    private static volatile Double sDebugEcpm;
    private volatile String configGroup;

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigGroup() {
        return configGroup;
    }

    public static boolean isAbDebug() {
        return sAbDebug;
    }

    public static Double getDebugEcpm() {
        return sDebugEcpm;
    }
}
