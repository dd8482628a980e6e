/*
 * Keeps one process-wide instance that hands out AlarmScheduler objects, one per file name, built
 * with the application context and cached for reuse.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;

import java.util.HashMap;

public class PrefsManager {
    private static PrefsManager instance;
    private static final String SEPARATOR = StringCipher.decrypt("");
    private Context appContext;
    private HashMap<String, AlarmScheduler> storeCache = new HashMap<>();

    private PrefsManager(Context context) {
        Context ctx = context.getApplicationContext();
        // Falls back to the given context only when getApplicationContext returns null.
        appContext = ctx != null ? ctx : context;
    }

    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    /**
     * Null or empty names return null. The cache is keyed by the bare file name, while
     * AlarmScheduler receives the package name, SEPARATOR and file name joined. Locking storeCache
     * makes concurrent callers share one instance per name.
     */
    public AlarmScheduler getStore(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        synchronized (storeCache) {
            AlarmScheduler pref = storeCache.get(fileName);
            if (pref == null) {
                String name = appContext.getPackageName() + SEPARATOR + fileName;
                pref = new AlarmScheduler(appContext, name);
                storeCache.put(fileName, pref);
            }
            return pref;
        }
    }
}
