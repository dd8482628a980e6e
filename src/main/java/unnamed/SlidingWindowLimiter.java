/*
 * Limits events by counting completions inside a sliding time window plus entries still pending.
 * onIgnored adds a key to the pending set, and onEvent moves a matching key out of pending and
 * records a timestamp. shouldBlock drops timestamps older than the window and returns 6 once
 * timestamps plus pending reach maxCount, and 0 otherwise. Nothing takes effect until configure
 * sets both limits above zero. Timestamps use elapsedRealtime, so changes to the wall clock do not
 * move the window.
 */
package unnamed;

import android.os.SystemClock;

import com.quavafen.template.StringCipher;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class SlidingWindowLimiter implements EventFilter {
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * A set, so the same key added twice while pending counts only once.
     */
    private Set pending = new HashSet();
    /**
     * Completion times in milliseconds, oldest first, because onEvent only appends.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    /**
     * Only the head needs checking because the list is in time order. Example: with a 60 s window,
     * entries at 10000 and 50000 ms and now 75000 ms, the first is 65000 ms old and is removed,
     * and the second, 25000 ms old, stays.
     */
    private void evictExpired() {
        Long oldest = timestamps.peekFirst();
        while (oldest != null && SystemClock.elapsedRealtime() - oldest >= ((long) (this.windowSeconds * 1000))) {
            timestamps.poll();
            oldest = timestamps.peekFirst();
        }
    }

    private String buildKey(String deviceId, String ip) {
        return deviceId + StringCipher.decrypt("") + ip;
    }

    @Override
    public int shouldBlock(String device, String ip, String eventName, boolean isFraudCritical, boolean limExmp) {
        int result;
        if (!this.enabled) {
            return 0;
        }
        if (!StringCipher.decrypt("").equals(ip)) {
            return 0;
        }
        if (isFraudCritical) {
            return 0;
        }
        evictExpired();
        // Pending entries count too. Example: maxCount 5, 3 timestamps and 2 pending give 5, which
        // meets the limit and returns 6.
        int effectiveCount = timestamps.size() + this.pending.size();
        StringBuffer buffer = new StringBuffer(StringCipher.decrypt(""));
        buffer.append(device);
        buffer.append(StringCipher.decrypt(""));
        buffer.append(timestamps.size());
        buffer.append(StringCipher.decrypt(""));
        buffer.append(StringCipher.decrypt(""));
        buffer.append(this.pending.size());
        buffer.append(StringCipher.decrypt(""));
        if (effectiveCount >= this.maxCount) {
            StringBuffer append = buffer.append(StringCipher.decrypt(""));
            EventLogger.getInstance().log(StringCipher.decrypt(""), append.toString());
            result = 6;
        } else {
            EventLogger.getInstance().log(StringCipher.decrypt(""), buffer.toString());
            result = 0;
        }
        return result;
    }

    @Override
    public void onEvent(String device, String ip, String source, int result, String msg) {
        if (!this.enabled) {
            return;
        }
        if (!StringCipher.decrypt("").equals(source)) {
            return;
        }
        // A timestamp is recorded only when the key was actually pending, so an event with no
        // matching onIgnored entry is never counted.
        if (this.pending.remove(buildKey(device, ip))) {
            this.timestamps.offer(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void onIgnored(String ip, String eventName, String deviceId) {
        if (!this.enabled) {
            return;
        }
        if (!StringCipher.decrypt("").equals(deviceId)) {
            return;
        }
        this.pending.add(buildKey(ip, eventName));
    }

    /**
     * Enabled only when both values are above zero, so configure(0, n) turns the limiter off.
     * Existing timestamps and pending keys are kept and count against the new limits.
     */
    public void configure(int windowSeconds, int maxCount) {
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = windowSeconds > 0 && maxCount > 0;
        EventLogger.getInstance().log(StringCipher.decrypt(""), StringCipher.decrypt("") + windowSeconds + StringCipher.decrypt("") + maxCount + StringCipher.decrypt("") + StringCipher.decrypt(this.enabled ? "" : "") + StringCipher.decrypt(""));
    }
}
