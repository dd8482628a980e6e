/*
 * Records in SharedPreferences when something was last shown and reports whether that time falls
 * on today's calendar day. The preference file name and key are resolved once, through
 * StringCipher.decrypt, when the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.adcore.core.AdCoreConfig;
import com.quavafen.template.StringCipher;

import java.util.Calendar;

/**
 * 每日展示记录
 */
public class DailyShowRecord {
    private static final String PREFS_NAME = StringCipher.decrypt("");
    private static final String KEY_LAST_TIME = StringCipher.decrypt("");

    /**
     * Returns false when no application context is set or nothing was ever stored. A stored value
     * of 0 means never shown.
     */
    public static boolean isShownToday() {
        if (AdCoreConfig.getApplication() == null) {
            return false;
        }
        final SharedPreferences sharedPreferences = AdCoreConfig.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastTime = sharedPreferences.getLong(KEY_LAST_TIME, 0);
        if (lastTime == 0) {
            return false;
        }
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastTime);

        Calendar currentCalendar = Calendar.getInstance();

        // Both the year and the day of year are compared in the default time zone. Without the
        // year check, 5 March of one year would match 5 March of the next.
        return currentCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR)
                && currentCalendar.get(Calendar.DAY_OF_YEAR) == lastCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Does nothing when no application context is available, so the mark is silently lost.
     */
    public static void markShownToday() {
        if (AdCoreConfig.getApplication() == null) {
            return;
        }
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // apply() writes asynchronously, so an immediate isShownToday() reads the in-memory
        // preferences value.
        AdCoreConfig.getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(KEY_LAST_TIME, currentTime)
                .apply();
    }
}
