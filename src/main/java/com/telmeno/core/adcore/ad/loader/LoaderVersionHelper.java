package com.telmeno.core.adcore.ad.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Versions of the ad-source loader modules present in the app, by source name.
 * No ad-source module is bundled with this app, so every lookup answers null.
 */
public class LoaderVersionHelper {

    public static class VersionInfo {
        public int versionCode;
    }

    private static final Map<String, VersionInfo> VERSIONS = new HashMap<>();

    public static VersionInfo getVersionInfo(String source) {
        return VERSIONS.get(source);
    }
}
