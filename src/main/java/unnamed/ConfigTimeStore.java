/*
 * Persists the time of the last config update in SharedPreferences and keeps an in-memory copy, so
 * most reads skip the preferences.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.quavafen.template.StringCipher;

public class ConfigTimeStore {

    private static final int refreshIntervalMillis = 30 * 1000;

    private final SharePrefenceUtils prefs;

    public ConfigTimeStore() {
        prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringCipher.decrypt(""));
    }

    public void setLastTime(long time) {
        prefs.putLong(StringCipher.decrypt(""), time);
        lastTime = time;
    }

    private long lastTime = 0;
    public long getLastTime() {
        long current = System.currentTimeMillis();
        // Re-reads only when the cached time is over 30 s behind now. For example, the initial 0
        // always triggers a read, while a time set 10 s ago is returned from memory for 20 more
        // seconds.
        if (current - lastTime > refreshIntervalMillis) {
            lastTime = prefs.getLong(StringCipher.decrypt(""));
        }
        return lastTime;
    }

    public long getRefreshIntervalMillis() {
        return refreshIntervalMillis;
    }
}
