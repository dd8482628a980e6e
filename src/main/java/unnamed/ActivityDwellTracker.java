/*
 * Measures how long the user stays in one target Activity and reports that time on a fixed
 * schedule, together with a per-day count of target resumes. The lifecycle callbacks
 * onTargetResumed, onActivityVisible and onActivityStopped feed events in. The first visible
 * target Activity creates a RepeatTimer that fires after one minute and then every three minutes.
 * Each firing saves the day count through SharePrefenceUtils, queues a DwellReportTask with the
 * current elapsed time and count, and then posts onTimerTick to the UI thread to start a new
 * window. startTime, elapsedMs and paused hold the shared timing state, and a startTime of 0 means
 * nothing is being timed.
 */
package unnamed;

import android.app.Activity;

import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.telmeno.core.base.utils.thread.CommonCachedExecutors;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringCipher;

import java.util.Calendar;

/**
 * 目标页面停留时长统计器
 */
public class ActivityDwellTracker {
    public static final String TAG = StringCipher.decrypt("");
    public static final String LAUNCH_KEY = StringCipher.decrypt("");
    public static final String LAUNCH_TAG = StringCipher.decrypt("");
    public static final String[] IGNORED_NAMES = new String[0];
    /**
     * The first report fires 60 s after the timer is created, and later reports follow every 180
     * s.
     */
    private static final int DELAY_MS = 60000;
    private static final int PERIOD_MS = 180000;
    private final String targetClassName; // 目标 Activity 全限定名
    private final Runnable timeoutTask; // 在主线程切换计时状态的任务

    /**
     * A value of 0 means no interval is being timed; elapsedMillis and onActivityVisible both
     * branch on it.
     */
    private long startTime; // 页面可见起始时间戳
    /**
     * Holds a snapshot of the current window rather than a running total: it is overwritten from
     * startTime and zeroed on each timer tick.
     */
    private long elapsedMs; // 累计停留毫秒
    /**
     * Set when timing stops because the active count reached 0; only toggleTiming clears it, and
     * it makes the next tick clear timing instead of restarting it.
     */
    private boolean paused; // 是否处于暂停
    private int dailyCount; // 当日累计次数
    private int dayOfYear; // 当前计数对应日
    private SharePrefenceUtils prefs; // 持久化工具
    private RepeatTimer timer; // 定期上报任务


    public ActivityDwellTracker(String targetClassName) {
        this.targetClassName = targetClassName;
        this.timeoutTask = () -> onTimerTick();
        startTime = 0L;
        elapsedMs = 0L;
        paused = false;
        // Restores the persisted count at once, so onTargetResumed increments from the stored
        // value.
        loadDailyCount();
    }

    /**
     * 判断当前页面是否为目标页面
     */
    private boolean isTargetActivity(Activity activity) {
        return activity.getClass().getCanonicalName().equals(targetClassName);
    }

    /**
     * 定期任务是否存在
     */
    private boolean hasTimer() {
        return timer != null;
    }

    /**
     * 定期任务执行后在主线程切换计时状态
     */
    private void onTimerTick() {
        LogUtils.logi(TAG, StringCipher.decrypt(""));
        toggleTiming();
    }

    /**
     * 定期回调，保存累计数据并上报停留时长
     */
    private void onTimerFired() {
        // Reads the window before toggleTiming zeroes it; the zeroing is posted to the UI thread
        // only after this method returns.
        elapsedMs = elapsedMillis();
        // With false the count is not incremented on the same day, but on a new day it still
        // becomes 1.
        updateDailyCount(false);
        saveCounts();
        CommonCachedExecutors.runInThread(new com.telmeno.core.common.DwellReportTask(elapsedMs, dailyCount));
    }

    /**
     * 定期任务判断当前页面状态，将状态更新
     */
    private void toggleTiming() {
        // Paused since the last stop: clear timing, and the next onActivityVisible restarts it.
        if (paused) {
            // 已暂停：结束计时
            paused = false;
            startTime = 0L;
        } else {
            // 未暂停：重新开始计时
            startTime = System.currentTimeMillis(); // 启动计时
        }
        // Both branches start a new window, so each report covers only the time since the previous
        // tick.
        elapsedMs = 0L;

    }

    /**
     * 保存累计数据
     */
    private void saveCounts() {
        prefs.putInt(StringCipher.decrypt(""), dailyCount);
        prefs.putInt(StringCipher.decrypt(""), dayOfYear);
    }

    /**
     * 目标页面 onResume，累计当日次数
     */
    public void onTargetResumed(Activity activity) {
        if (!isTargetActivity(activity))
            return;
        // Example: stored day 100 with count 3 becomes count 4 on day 100, or count 1 with day 101
        // on day 101.
        updateDailyCount(true);
        saveCounts();
    }

    /**
     * 页面可见时的状态判定
     * @param activity 当前页面
     * @param levelType 活跃 Activity 计数
     */
    public void onActivityVisible(Activity activity, int levelType) {
        // 当前没有定期任务，并且当前页面是目标页面，首先创建上传数据用的定期任务
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatTimer();
            timer.schedule(new PeriodicTask(), DELAY_MS, PERIOD_MS);
            LogUtils.logi(TAG, StringCipher.decrypt(""));
        }
        // 定期任务已创建时更新计时
        if (hasTimer()) {
            LogUtils.logi(TAG, StringCipher.decrypt(""));
            // Already timing, so refresh the snapshot: startTime 1000 and a current time of 61000
            // give 60000 ms, logged as 60 s.
            if(startTime != 0L) {
                // 计时中，累计停留时长
                elapsedMs = elapsedMillis();
                LogUtils.logi(TAG, StringCipher.decrypt("")
						+ elapsedSeconds() + StringCipher.decrypt(""));
            } else {// 未计时：非忽略页面则重新开始计时
                String className = activity.getClass().getSimpleName();
                if (!isIgnoredName(className)) {
                    startTime = System.currentTimeMillis();
                    if (timer != null) {
                        // Restarts the schedule that onActivityStopped paused.
                        timer.resume();
                    }
                    LogUtils.logi(TAG, StringCipher.decrypt(""));
                } else {
                    LogUtils.logw(TAG, StringCipher.decrypt("") + className);
                }
            }
        }
    }

    /**
     * True when the simple class name contains any entry of IGNORED_NAMES; such pages neither
     * start nor pause timing.
     */
    private boolean isIgnoredName(String className) {
        for (String ignoredName : IGNORED_NAMES) {
            if (className.contains(ignoredName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 页面停止时累算时间，活跃计数为 0 时暂停定期任务
     */
    public void onActivityStopped(Activity activity, int levelType) {
        if (!hasTimer()) {
            return;
        }
        // Takes the snapshot before startTime may be cleared below, so the value includes time up
        // to this stop.
        elapsedMs = elapsedMillis();
        // Timing is paused only when the active count is 0; stops while other activities are still
        // active leave the timer running.
        if(levelType == 0){
            String className = activity.getClass().getSimpleName();
            if(isIgnoredName(className)) {
                LogUtils.logw(TAG, StringCipher.decrypt("") + activity.getClass().getSimpleName());
                return;
            }
            LogUtils.logi(TAG, StringCipher.decrypt(""));
            paused = true;
            startTime = 0L;
            timer.pause();
        }
        LogUtils.logi(TAG, StringCipher.decrypt("") + elapsedSeconds() + StringCipher.decrypt(""));
    }

    /**
     * 当前累计停留毫秒
     */
    private long elapsedMillis() {
        // While timing, the window is measured from startTime; otherwise the last snapshot is
        // returned unchanged.
        return startTime == 0L ? elapsedMs : System.currentTimeMillis() - startTime;
    }

    /**
     * 累计停留秒数
     */
    private int elapsedSeconds() {
        // Truncates toward zero, so 1999 ms logs as 1 s.
        return (int) (elapsedMs / 1000L);
    }

    /**
     * 更新当日次数
     */
    private void updateDailyCount(boolean increase) {
        // Days are compared by day-of-year only.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today) {
            if (increase)
                dailyCount++;
        } else {
            dailyCount = 1;
            dayOfYear = today;
        }
    }

    /**
     * 读取保存次数
     */
    private void loadDailyCount() {
        prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringCipher.decrypt(""));
        dailyCount = prefs.getInt(StringCipher.decrypt(""));
        dayOfYear = prefs.getInt(StringCipher.decrypt(""));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A count stored on another day is dropped, so the first resume today yields 1.
        if (dayOfYear != today) {
            dailyCount = 0;
            dayOfYear = today;
        }
    }

    /**
     * Runs on the RepeatTimer schedule; the report is queued first and the reset is posted to the
     * UI thread afterwards.
     */
    private class PeriodicTask implements Runnable {
        @Override
        public void run() {
            onTimerFired();
            ThreadUtils.runInUIThread(timeoutTask);
        }
    }
}
