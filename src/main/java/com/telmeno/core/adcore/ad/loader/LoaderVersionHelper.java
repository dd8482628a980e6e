package com.telmeno.core.adcore.ad.loader;

/**
 * Versions of the ad-source loader modules present in the app, by source name.
 * No ad-source module is bundled with this app, so every lookup answers null.
 */
public class LoaderVersionHelper {

    public static class VersionInfo {
        public int versionCode;
    }

    public static VersionInfo getVersionInfo(String source) {
        return null;
    }
}
