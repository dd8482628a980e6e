/*
 * Lazily created singleton that holds a device identifier obtained from the SmAntiFraud SDK and
 * caches it in MMKV, so the last value is available at once after a restart. The constructor loads
 * the cached id. init configures and starts the SDK and registers a callback that stores each new
 * valid id the server returns. After init, a getDeviceId call may start a background fetch and
 * always returns the current value without waiting.
 */
package unnamed;

import com.telmeno.core.base.utils.MMKVUtils;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.telmeno.core.base.utils.thread.CommonCachedExecutors;
import com.quavafen.template.StringCipher;

import java.util.HashSet;
import java.util.Set;

/**
 * 设备ID管理器
 */
public class DeviceIdManager {
    private static volatile DeviceIdManager instance;

    private final static String cacheKey = StringCipher.decrypt("");
    private static final String organization = StringCipher.decrypt("");
    private static final String publicKey = StringCipher.decrypt("");

    /**
     * This field changes only to ids that pass isValidDeviceId. It is volatile because the fetch
     * thread and the SDK callback write it while callers read it on their own threads.
     */
    private volatile String deviceId = "";
    private long lastInitTime;
    /**
     * Until init has run with a non-empty appId, getDeviceId never triggers a fetch.
     */
    private boolean initialized = false;
    private volatile boolean fetching = false;
    private volatile boolean hasValidId = false;

    public DeviceIdManager() {
        String cachedId = MMKVUtils.mmkvWithID(StringCipher.decrypt("")).getString(StringCipher.decrypt(""), "");
        deviceId = cachedId;
    }

    /**
     * An id is rejected when it is empty or starts with a fixed prefix, and rejected ids are never
     * stored.
     */
    private boolean isValidDeviceId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        if (id.startsWith(StringCipher.decrypt(""))) {
            return false;
        }
        return true;
    }

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    private void requestDeviceIdIfNeeded() {
        long now = SystemClock.elapsedRealtime();
        // Example: if init finished at 10000 ms elapsed, a call at 11500 ms returns without
        // fetching, while a call at 12000 ms or later may fetch. elapsedRealtime is used so
        // wall-clock changes do not affect the wait.
        if (now - lastInitTime < 2000L) {
            return;
        }
        if (fetching) {
            return;
        }
        if (hasValidId) {
            return;
        }
        // fetching is set before the task is submitted so that concurrent callers see it and
        // return; fetchDeviceId clears it when done.
        fetching = true;
        CommonCachedExecutors.runInThread(this::fetchDeviceId);
    }

    private void fetchDeviceId() {
        String id = SmAntiFraud.getDeviceId();
        boolean valid = isValidDeviceId(id);
        if (valid) {
            hasValidId = true;
        }
        // The field and the cache are written only when a valid id differs from the current one,
        // which avoids redundant MMKV writes.
        if (valid && !id.equals(deviceId)) {
            deviceId = id;
            MMKVUtils.mmkvWithID(StringCipher.decrypt("")).putString(cacheKey, id);
        }
        fetching = false;
    }

    public String getDeviceId() {
        if (initialized) {
            requestDeviceIdIfNeeded();
        }
        return deviceId;
    }

    public void init(Context context, String appId) {
        // An empty appId leaves the manager uninitialized, so getDeviceId keeps returning the
        // cached value and never fetches.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization(organization);
        option.setAppId(appId);
        option.setPublicKey(publicKey);
        Set<String> notCollect = new HashSet<>();
        notCollect.add(StringCipher.decrypt(""));
        notCollect.add(StringCipher.decrypt(""));

        option.setNotCollect(notCollect);
        SmAntiFraud.create(context, option);
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String deviceId) {
                if (isValidDeviceId(deviceId) && !deviceId.equals(DeviceIdManager.this.deviceId)) {
                    DeviceIdManager.this.deviceId = deviceId;
                    MMKVUtils.mmkvWithID(StringCipher.decrypt("")).putString(StringCipher.decrypt(""), deviceId);
                }
            }

            // SDK请求失败
            @Override
            public void onError(int error) {

            }
        });
        // The time is recorded after the SDK is created, so the two-second wait counts from the
        // end of initialization.
        lastInitTime = SystemClock.elapsedRealtime();
        initialized = true;
    }
}
