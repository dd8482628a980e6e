/*
 * Decides whether an event should be blocked, based on keys recorded earlier in the same day.
 * onEvent adds a key to seenKeys when an event of type 20001 carries the decrypted tag, and
 * removes it for any other type or tag. shouldBlock then checks eventName against that set and
 * blocks at random with probability percent. Both act only once setConfig has enabled the filter,
 * and only for the decrypted target, while checkDay empties the set when the day changes.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.template.StringCipher;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FrequencyFilter implements EventFilter {

    private final String tag = StringCipher.decrypt("");
    private int percent;
    private List<String> keywords;
    private int lastDay = -1;
    private Set<String> seenKeys = new HashSet<>();
    private boolean enabled = false;
    private final int targetType = 20001;

    /**
     * Compares only the day of the month, and the first call records it without clearing.
     */
    private void checkDay() {
        int today = Calendar.getInstance().get(Calendar.DATE);
        if (lastDay == -1) {
            lastDay = today;
            return;
        }
        if (lastDay != today) {
            seenKeys.clear();
            lastDay = today;
        }
    }


    @Override
    public int shouldBlock(String eventName, String target, String eId, boolean isSpFlag, boolean isLocalFlag) {
        if (!enabled) {
            return 0;
        }
        if (!StringCipher.decrypt("").equals(target)) {
            return 0;
        }
        // Blocking is considered only when both flags are false and eId is non-empty and listed in
        // keywords.
        if (!isLocalFlag && !isSpFlag && !TextUtils.isEmpty(eId)) {
            if (keywords != null && keywords.contains(eId)) {
                checkDay();
                if (seenKeys.contains(keyOf(eventName))) {
                    // nextInt(100) yields 0 to 99, so percent 30 blocks about 30 in 100 matching
                    // calls. A percent of 0 or less never blocks, and 100 or more always blocks.
                    if (new Random().nextInt(100) < percent) {
                        EventLogger.getInstance().log(StringCipher.decrypt(""), StringCipher.decrypt("") + eventName);
                        // 5 is the blocking result, and every other path returns 0.
                        return 5;
                    } else {
                        EventLogger.getInstance().log(StringCipher.decrypt(""), StringCipher.decrypt("") + eventName);
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void onEvent(String eventName, String key, String target, int type, String tag) {
        if (!enabled) return;
        if (!StringCipher.decrypt("").equals(target)) {
            return;
        }
        checkDay();
        if (type == targetType && this.tag.equals(tag)) {
            // HashSet.add returns false for a key already present, so a repeated key is logged
            // only once.
            if (seenKeys.add(keyOf(key))) {
                EventLogger.getInstance().log(StringCipher.decrypt(""), StringCipher.decrypt("") + key + "   " + eventName);
            }
        } else {
            if (seenKeys.remove(keyOf(key))) {
                EventLogger.getInstance().log(StringCipher.decrypt(""), StringCipher.decrypt("") + key + "   " + eventName + type + "  " + tag);
            }
        }
    }

    public void setConfig(int percent, List<String> keywords) {
        this.percent = percent;
        this.keywords = keywords;
        // A null or empty keywords list disables the filter, so shouldBlock returns 0 and onEvent
        // returns at once.
        enabled = keywords != null && keywords.size() > 0;
        String msg = keywords != null ? keywords.toString() : StringCipher.decrypt("");
        EventLogger.getInstance().log(StringCipher.decrypt(""),StringCipher.decrypt("") +percent+StringCipher.decrypt("")+msg+
                StringCipher.decrypt("")+StringCipher.decrypt(enabled ? "" : "")+StringCipher.decrypt(""));
    }

    private String keyOf(String eventName) {
        return eventName;
    }

    @Override
    public void onIgnored(String eventName, String key, String target) {
    }

}
