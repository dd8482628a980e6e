/*
 * Caches statistics records in a Room database and uploads them in batches, doing all database
 * work on one handler thread. Callers enqueue messages to insert one record, insert a parsed list,
 * clear, or trim. A trim reads, deletes and sends every cached row once a count threshold is met.
 * handleMessage runs the messages in arrival order and, until that succeeds, first wraps Room's
 * InvalidationTracker refresh runnable so that its exceptions are logged. A message that fails
 * because the database is locked is copied and resent after a delay, with its payload wrapped in
 * MessageWrapper, which processMessage unwraps.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatDatabaseProvider;
import com.quavafen.template.StringCipher;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatCacheHandler implements Handler.Callback, Callable<List<Stat>> {
    private static final int MSG_CLEAR = 101;
    private static final int MSG_INSERT_LIST = 102;
    private static final int MSG_TRIM = 103;
    private static final int MSG_INSERT_ONE = 104;
    private final StatRepository repository;
    private final StatCallback callback;
    private final Handler handler;

    /**
     * Set only after the wrapper runnable is installed. While it is false, every message retries
     * the reflection, including when the original runnable was still null.
     */
    private volatile boolean hookInstalled = false;

    StatCacheHandler(JsonCallback postCallback, StatCallback saveCallback) {
        this.repository = new StatRepository(postCallback);
        this.callback = saveCallback;
        // Messages sent through this handler are delivered to handleMessage, because this object
        // is passed in as its callback.
        this.handler = StatHelper.createHandlerThread(
                StringCipher.decrypt(""), this);
    }

    private void hookInvalidationTracker() {
        if(hookInstalled) {
            return;
        }
        try {
            RoomDatabase roomDatabase = StatDatabaseProvider.getDatabase();
            InvalidationTracker invalidationTracker = roomDatabase.getInvalidationTracker();
            Field mRefreshRunnableField = invalidationTracker.getClass()
                    .getDeclaredField(StringCipher.decrypt(""));
            mRefreshRunnableField.setAccessible(true);
            final Runnable originalRunnable = (Runnable) mRefreshRunnableField.get(invalidationTracker);
            if(originalRunnable == null) {
                return;
            }
            // The wrapper runs the original refresh and logs any Exception it throws instead of
            // letting it propagate.
            mRefreshRunnableField.set(invalidationTracker, new Runnable() {
                @Override
                public void run() {
                    try {
                        originalRunnable.run();
                    } catch (Exception e) {
                        LogUtils.loge(StringCipher.decrypt(""), e);
                    }

                }
            });
            hookInstalled = true;
        } catch (Exception e) {
            LogUtils.loge(StringCipher.decrypt(""), e);
        }
    }

    void enqueueStat(String sessionId, JSONObject data) {
        Stat stat = StatHelper.createStat(sessionId, data);
        Message message = this.handler.obtainMessage(MSG_INSERT_ONE, stat);
        this.handler.sendMessage(message);
    }

    void enqueueClear() {
        Message message = this.handler.obtainMessage(MSG_CLEAR);
        this.handler.sendMessage(message);
    }

    void enqueueInsertList(JSONObject json) {
        // The JSON is normalized by NetSeverUtils before it is queued; StatHelper.parseTags turns
        // it into records later, on the handler thread.
        json = NetSeverUtils.parseParamJsonObject(json);
        Message message = this.handler.obtainMessage(MSG_INSERT_LIST, json);
        this.handler.sendMessage(message);
    }

    void enqueueDefaultTrim() {
        // A limit of 0 means any non-empty cache is sent on the next trim.
        enqueueTrim(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }

        hookInvalidationTracker();

        try {
            processMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // The Looper recycles msg after dispatch, so a copy is what gets resent.
            retryMessage(Message.obtain(msg), e);
        }

        // Returning false lets the Handler's own handleMessage run as well, as Handler.Callback
        // defines.
        return false;
    }

    void enqueueTrim(int limit) {
        Message message = this.handler.obtainMessage(MSG_TRIM, limit);
        this.handler.sendMessage(message);
    }

    private void processMessage(Message msg) {
        int what = msg.what;
        Object obj = msg.obj;
        switch (what) {
            case MSG_CLEAR: {
                StatDatabaseProvider.getDao().deleteAll();
                StatDatabaseProvider.getDao().prune();
                StatHelper.logError(StringCipher.decrypt(""));
            }
            break;
            case MSG_INSERT_ONE: {
                // Retried messages carry their original object inside a MessageWrapper, so each
                // case unwraps it before casting.
                Stat stat = obj instanceof MessageWrapper
                        ? (Stat) ((MessageWrapper) obj).payload
                        : (Stat) obj;
                try {
                    StatDatabaseProvider.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.logError(StringCipher.decrypt("") + stat);
            }
            break;
            case MSG_INSERT_LIST: {
                JSONObject json = obj instanceof MessageWrapper
                        ? (JSONObject) ((MessageWrapper) obj).payload
                        : (JSONObject) obj;
                List<Stat> stats = StatHelper.parseTags(json);
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseProvider.getDao().insertAll(stats);
                    StatHelper.logError(StringCipher.decrypt("") + stats);
                }
            }
            break;
            case MSG_TRIM: {
                StatHelper.logError(StringCipher.decrypt(""));
                int limit = obj instanceof MessageWrapper
                        ? (int) ((MessageWrapper) obj).payload
                        : (int) obj;
                int count = 0;
                try {
                    count = StatDatabaseProvider.getDao().count();
                } catch (Exception e) {
                    LogUtils.loge(StringCipher.decrypt(""), e);
                }

                // The callback fires whenever the cache is non-empty, even if the count is below
                // the limit. A failed count leaves 0, which skips both this callback and the
                // upload.
                if(callback != null && count != 0) {
                    callback.onStatEvent(2);
                }

                // With limit 10, a count of 4 uploads nothing. A count of 12 runs call, which
                // prunes, then reads and deletes the remaining rows before they are sent.
                if (count != 0 && count >= limit) {
                    try {
                        List<Stat> stats;
                        // Runs call() inside a Room transaction, so the read and the delete commit
                        // together before repository.send receives the list.
                        stats = StatDatabaseProvider.getDatabase().runInTransaction(this);

                        this.repository.send(stats);
                        StatHelper.logError(StringCipher.decrypt("") + stats);
                    } catch (SQLiteFullException e) {
                        // Storage is full
                        e.printStackTrace();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    private void retryMessage(Message message, SQLiteDatabaseLockedException exception) {
        Object obj = message.obj;

        if(obj instanceof MessageWrapper) {
            //retry next time after 5s
            MessageWrapper wrapper = (MessageWrapper) obj;
            // A message already wrapped with retryCount 1 ends any transaction the failed attempt
            // left open and is resent after 5 seconds.
            if(wrapper.retryCount == 1) {
                if (StatDatabaseProvider.getDatabase().inTransaction()) {
                    StatDatabaseProvider.getDatabase().endTransaction();
                }
                LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""));
                handler.sendMessageDelayed(message, 5000L);
            } else {
                throw exception;
            }
        } else {
            //try locked msg after 3s
            MessageWrapper wrapper = new MessageWrapper();
            wrapper.retryCount = 1;
            wrapper.payload =  obj;
            message.obj = wrapper;
            LogUtils.logd( StringCipher.decrypt(""), StringCipher.decrypt(""));
            handler.sendMessageDelayed(message, 3000L);
        }

    }

    @Override
    public List<Stat> call() throws Exception {
        StatDatabaseProvider.getDao().prune();
        List<Stat> list = new ArrayList<>();
        try {
            list = StatDatabaseProvider.getDao().queryAll();
        } catch (Exception e) {
            LogUtils.loge(StringCipher.decrypt(""), e);
        }

        if (list.isEmpty()) {
            return list;
        }

        List<String> idList = new ArrayList<>();
        for (Stat stat : list) {
            idList.add(stat.sessionId);
        }

        StatDatabaseProvider.getDao().deleteBySessionIds(idList);
        return list;
    }

    /**
     * Marks a message that has already hit a locked database once; payload holds the message's
     * original obj.
     */
    private static class MessageWrapper {
        int retryCount;
        Object payload;
    }
}
