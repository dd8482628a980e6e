package unnamed;

import com.obraren.tool.utils.LogUtil;

/**
 * The event filters' log (FrequencyFilter, SlidingWindowLimiter): writes to the app's logcat
 * output, which LogUtil keeps off unless logging is turned on.
 */
public class EventLogger {

    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        LogUtil.log(tag, msg);
    }
}
