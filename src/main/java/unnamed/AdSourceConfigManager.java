/*
 * Holds a process-wide map from source code to AdSourceIDConfig, filled from
 * AdCacheStore.loadAdSourceIds. init or loadConfigs must run before getInstance, which throws
 * otherwise; reset empties the map and then loads it again.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    public static final String TAG = StringCipher.decrypt("");


    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap<>();

    private static AdSourceConfigManager instance;

    private AdSourceConfigManager() {
    }

    public static AdSourceConfigManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        return instance;
    }

    public static void init() {
        loadConfigs(null);
    }

    /**
     * Creates the singleton on first call and replaces its map on every call; the Context argument
     * is not read.
     */
    @Deprecated
    public static void loadConfigs(final Context context) {
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        instance.adSourceConfigs = AdCacheStore.loadAdSourceIds();
        LogUtils.logd(TAG, StringCipher.decrypt("") + instance.adSourceConfigs.toString());
    }

    public static void reset() {
        if (instance != null) {
            // Clearing the old map also empties it for any caller still holding it from
            // getAllAdSourceConfigs.
            instance.adSourceConfigs.clear();
        }
        init();
    }

    /**
     * Returns null both when the map is absent and when sourceCode has no entry.
     */
    public AdSourceIDConfig getAdSourceConfig(String sourceCode) {
        if (adSourceConfigs == null) {
            return null;
        }
        if (!adSourceConfigs.containsKey(sourceCode)) {
            return null;
        }
        return adSourceConfigs.get(sourceCode);
    }

    /**
     * Returns the live map rather than a copy, so a later loadConfigs swaps in a new map that
     * earlier callers do not see.
     */
    public Map<String, AdSourceIDConfig> getAllAdSourceConfigs() {
        if (adSourceConfigs == null) {
            return new HashMap<>();
        }
        return adSourceConfigs;
    }
}
