/*
 * Tracks apps whose install was started from an ad click and reports an install statistic once the
 * package appears on the device. track adds a ClickRecord to pendingApps, which is persisted as
 * JSON in MMKV, and schedules checkPendingApps on a dedicated HandlerThread. Each check drops
 * expired records, reports and drops installed ones, saves the remaining map on another thread,
 * and reschedules itself every minute while records remain. onResume restarts checking for records
 * restored from storage at construction. Both public entry points do nothing when install checking
 * is disabled in the AdCoreConfig params.
 */
package unnamed;

import com.telmeno.core.base.utils.MMKVUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.CommonCachedExecutors;
import com.quavafen.template.StringCipher;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallChecker {
    private static final String TAG = StringCipher.decrypt("");
    private static final String dataKey = StringCipher.decrypt("");
    private static final String cacheKey = StringCipher.decrypt("");

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, on the first getInstance
     * call, without explicit locking.
     */
    private static class InstanceHolder {
        private static final InstallChecker INSTANCE = new InstallChecker();
    }

    public static InstallChecker getInstance() {
        return InstallChecker.InstanceHolder.INSTANCE;
    }

    /**
     * Created lazily by scheduleCheck and then reused; all checks run one after another on its
     * looper.
     */
    private CheckThread checkThread;
    /**
     * Package name to click record; concurrent because track and onResume can add entries while
     * the check thread iterates and removes them.
     */
    private final Map<String, ClickRecord> pendingApps = new ConcurrentHashMap<>();
    private final MMKV storage = MMKVUtils.mmkvWithID(StringCipher.decrypt(""));


    private void checkPendingApps() {
        if (pendingApps.isEmpty()) {
            LogUtils.logi(TAG, StringCipher.decrypt(""));
            return;
        }
        LogUtils.logi(TAG, StringCipher.decrypt(""));
        if (AdCoreConfig.isDebug()) {
            LogUtils.logi(TAG, StringCipher.decrypt("") + pendingApps);
        }
        // Packages to drop are collected into nextCheckApps and removed after the loop, not during
        // iteration.
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> nextCheckApps = new ArrayList<>();
        while (iterator.hasNext()) {
            String pkg = iterator.next();
            ClickRecord clickRecord = pendingApps.get(pkg);
            // Expired records are dropped without querying install status.
            if (clickRecord.isExpired()) {
                LogUtils.logi(TAG, pkg + StringCipher.decrypt(""));
                nextCheckApps.add(pkg);
                continue;
            }
            boolean isInstalled = AppUtils.isAppInstalled(pkg);
            if (isInstalled) {
                LogUtils.logi(TAG,pkg + StringCipher.decrypt(""));
                String extraInfoJson = clickRecord.getExtraInfo();
                // The stored statistics bean is rebuilt from JSON, flagged as installed and
                // reported as an ad click; a record without extra info is dropped with no report.
                if(extraInfoJson != null){
                    StatisticsAdBean adBean = GsonUtils.fromJson(extraInfoJson,StatisticsAdBean.class);
                    adBean.setInstall(true);
                    //安装成功上报
                    CommonStatistics.reportAdClick(adBean);
                }
                nextCheckApps.add(pkg);
            } else {
                // Not installed yet: the record stays for the next pass.
                LogUtils.logi(TAG,pkg + StringCipher.decrypt(""));
            }
        }
        for (String toRemove : nextCheckApps) {
            pendingApps.remove(toRemove);
        }
        // Persists the pruned map on an executor so the check thread does not wait on JSON
        // encoding and storage writes.
        saveAsync();
        if (pendingApps.size() != 0) {
            LogUtils.logi(TAG, StringCipher.decrypt(""));
            // Retries in 60 * 1000 ms, i.e. one minute; scheduleDelayed first clears any pending
            // check, so at most one is queued.
            checkThread.scheduleDelayed(60 * 1000);
        } else {
            LogUtils.logi(TAG, StringCipher.decrypt(""));
        }

    }

    private void saveToStorage() {
        // Serializes the whole pending map, overwriting the previous snapshot under cacheKey.
        storage.encode(cacheKey, GsonUtils.toJson(pendingApps));
    }

    private InstallChecker() {
        // Restores records saved earlier; an empty value or a null parse result leaves pendingApps
        // empty.
        String cacheValues = storage.decodeString(StringCipher.decrypt(""));
        if (!TextUtils.isEmpty(cacheValues)) {
            // The TypeToken carries the generic Map<String, ClickRecord> type so Gson builds
            // ClickRecord values rather than plain maps.
            Type mapType = new TypeToken<Map<String, ClickRecord>>() {
            }.getType();
            Map<String, ClickRecord> cachedApps = GsonUtils.fromJson(cacheValues, mapType);
            if (cachedApps != null) {
                pendingApps.putAll(cachedApps);
            }
        }
    }

    private void addPendingTask(InstallTask installTask) {
        ClickRecord clickRecord = new ClickRecord();
        String pkg = installTask.getPackageName();
        // Already installed when clicked: nothing is tracked, so no install report is sent for it.
        if (AppUtils.isAppInstalled(pkg)) {
            LogUtils.logi(TAG, pkg + StringCipher.decrypt(""));
        } else {
            clickRecord.setPackageName(pkg);
            clickRecord.setClickTime(installTask.getClickTime());
            // The statistics bean is stored as JSON so it survives persistence and can be rebuilt
            // when the install is detected.
            clickRecord.setExtraInfo( GsonUtils.toJson(installTask.statisticsBean));
            // A later click on the same package replaces the earlier record.
            pendingApps.put(pkg, clickRecord);
            scheduleCheck();
        }
    }

    private void scheduleCheck() {
        // The first call starts the worker; startWorker must run before scheduleDelayed because
        // the handler is created there.
        if (checkThread == null) {
            Runnable checkTask = () -> {
                checkPendingApps();
            };
            checkThread = new CheckThread(checkTask);
            checkThread.startWorker();

        }
        if (!pendingApps.isEmpty()) {
            LogUtils.logi(TAG, StringCipher.decrypt(""));
            // Checks immediately, which also cancels a pending one-minute retry.
            checkThread.scheduleDelayed(0);
        }
    }

    private void saveAsync() {
        CommonCachedExecutors.getInstance().execute(() -> {
            saveToStorage();
        });
    }

    public void onResume() {
        if (!AdCoreConfig.getParams().isInstallCheckEnabled()) {
            LogUtils.logi(TAG, StringCipher.decrypt(""));
            return;
        }
        if (pendingApps.isEmpty()) {
            LogUtils.logi(TAG, StringCipher.decrypt(""));
            return;
        }
        // Triggers an immediate check so restored or waiting records are examined without waiting
        // for the next retry.
        scheduleCheck();

    }

    public void track(InstallTask installTask) {
        if (!AdCoreConfig.getParams().isInstallCheckEnabled()) {
            LogUtils.logi(TAG,StringCipher.decrypt(""));
            return;
        }
        // A null task is ignored, after the enabled check has passed.
        if (installTask == null) {
            return;
        }
        addPendingTask(installTask);
    }

    /**
     * Background looper thread whose handler holds at most one posted run of task at a time.
     */
    private static class CheckThread extends HandlerThread{
        private final Runnable task;
        private Handler handler;

        public CheckThread(Runnable task){
            super(StringCipher.decrypt(""));
            this.task = task;
        }

        private void scheduleDelayed(long delay){
            // Removes every callback and message on this handler, so rescheduling replaces a
            // queued check instead of stacking another.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task,delay);
        }
        private void startWorker(){
            // getLooper blocks until the started thread has prepared its looper, so the handler
            // can be created right after start.
            start();
            if(handler == null){
                handler = new Handler(getLooper());
            }
        }
    }
}
