/*
 * Schedules AlarmManager broadcasts under one action string and routes each one back, by request
 * code, to a callback held in memory. The constructor registers a receiver for that action.
 * Scheduling builds a PendingIntent keyed by the request code, carries the code as an extra, sets
 * the alarm and stores a ScheduledAlarm in the SparseArray. On delivery the receiver looks the
 * code up, drops one-shot entries, re-arms repeating ones and then calls the callback. Callbacks
 * are reached only while this instance's map still holds the code.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringCipher;

public class AlarmScheduler {
    public static interface AlarmCallback {
        void onAlarm(int requestCode);
    }

    /**
     * Extra key under which the request code travels inside the broadcast intent.
     */
    private static final String EXTRA_REQUEST_CODE = StringCipher.decrypt("");
    /**
     * Same value the receiver uses as the default when the request-code extra is missing.
     */
    public static final int INVALID_ID = -1;

    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Keyed by request code. Scheduling the same code again replaces the entry. Because the intent
     * action and code are the same, FLAG_UPDATE_CURRENT reuses the same PendingIntent, so the
     * earlier alarm is replaced rather than duplicated.
     */
    private SparseArray<ScheduledAlarm> alarms = new SparseArray<>();
    private String action;

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringCipher.decrypt(""));
        this.receiver = new AlarmReceiver();
        this.action = action;
        // Registering here means a scheduled alarm can be delivered as soon as it fires.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // On API 33 and above the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED); else context.registerReceiver(receiver, filter);
    }

    /**
     * The trigger time is relative to wall-clock time: with timeFromNowMillis 60000 at time T, the
     * alarm is set for T+60000. allowWhileIdle picks RTC_WAKEUP, which wakes the device, over RTC,
     * which waits until the device is awake. Any exception is printed and swallowed, so a failed
     * schedule leaves no map entry.
     */
    public void scheduleOneShot(int requestCode, long timeFromNowMillis, boolean allowWhileIdle, AlarmCallback callback) {
        // A null callback is rejected before anything is scheduled or stored.
        if (callback == null) {
            throw new IllegalArgumentException(StringCipher.decrypt(""));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code is also part of the PendingIntent's identity, so different codes
            // give independent alarms. FLAG_IMMUTABLE is required for PendingIntents on newer
            // Android releases.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAtMillis = System.currentTimeMillis() + timeFromNowMillis;
            int alarmType = allowWhileIdle ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(alarmType, triggerAtMillis, pendingIntent);
            alarms.put(requestCode, new ScheduledAlarm(pendingIntent, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 23 and above this sets a single exact alarm, and the repetition comes only from the
     * receiver re-arming it after each delivery. On API 19 to 22 it uses setWindow with
     * intervalMillis as the window length, and below 19 a true repeating alarm. The AlarmManager
     * calls always pass RTC_WAKEUP; the type derived from allowWhileIdle is only stored in the
     * entry.
     */
    public void scheduleRepeating(int requestCode, long timeFromNowMillis, long intervalMillis, boolean allowWhileIdle, AlarmCallback callback) {
        int alarmType;
        if (callback == null) {
            throw new IllegalArgumentException(StringCipher.decrypt(""));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            long triggerAtMillis = System.currentTimeMillis() + timeFromNowMillis;
            if (allowWhileIdle) {
                alarmType = AlarmManager.RTC_WAKEUP;
            } else {
                alarmType = AlarmManager.RTC;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, pendingIntent);
            }
            alarms.put(requestCode, new ScheduledAlarm(pendingIntent, callback, true, alarmType, intervalMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes not in the map are ignored, so cancelling twice or cancelling an unknown code does
     * nothing.
     */
    public void cancel(int requestCode) {
        ScheduledAlarm scheduledAlarm = alarms.get(requestCode);
        if (scheduledAlarm != null) {
            alarmManager.cancel(scheduledAlarm.intent);
            alarms.remove(requestCode);
        }
    }

    /**
     * The map is cleared only after the loop, so the indices stay valid while each PendingIntent
     * is cancelled.
     */
    public void cancelAll() {
        for (int i = 0; i < alarms.size(); i++) {
            ScheduledAlarm scheduledAlarm = alarms.valueAt(i);
            alarmManager.cancel(scheduledAlarm.intent);
        }
        alarms.clear();
    }

    /**
     * Reflects only the in-memory map: a one-shot alarm is removed when it is delivered, so this
     * returns false after it fires.
     */
    public boolean isScheduled(int requestCode) {
        return alarms.get(requestCode) != null;
    }

    private class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (AlarmScheduler.this.action.equals(action)) {
                // A missing extra yields -1, which matches no entry unless -1 was itself used as a
                // code.
                int requestCode = intent.getIntExtra(StringCipher.decrypt(""), -1);
                ScheduledAlarm scheduledAlarm = alarms.get(requestCode);
                if (scheduledAlarm != null) {
                    // The one-shot entry is removed before the callback runs, so the callback can
                    // schedule the same code again and isScheduled reads false inside it.
                    if (! scheduledAlarm.repeating) {
                        alarms.remove(requestCode);
                    } else {
                        // The next trigger is delivery time plus the interval: delivered at T with
                        // interval 300000, the next alarm is T+300000, so delays in delivery shift
                        // every later run. Below API 19 nothing is re-armed because setRepeating
                        // already repeats.
                        try {
                            if (Build.VERSION.SDK_INT >= 23) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + scheduledAlarm.interval, scheduledAlarm.intent);
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + scheduledAlarm.interval, scheduledAlarm.interval, scheduledAlarm.intent);
                            }
                        } catch (Throwable throwable) {}
                    }
                    // The callback runs on the thread that delivers the broadcast, which is the
                    // main thread for a receiver registered without a Handler.
                    scheduledAlarm.callback.onAlarm(requestCode);
                }
            }
        }
    }

    /**
     * Per-request state: the PendingIntent used to cancel and re-arm, the callback, and the
     * interval used when re-arming a repeating alarm.
     */
    private class ScheduledAlarm {
        PendingIntent intent;
        AlarmCallback callback;
        boolean repeating;
        int alarmType;
        long interval;

        ScheduledAlarm(PendingIntent intent, AlarmCallback callback, boolean repeating, int alarmType, long interval) {
            this.intent = intent;
            this.callback = callback;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.interval = interval;
        }
    }
}
