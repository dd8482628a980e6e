/*
 * Coordinates app downloads for ad plans through a single instance. download and resumeDownload
 * both go through startDownload: it records a MustangDownloadBean keyed by download URL and
 * registers the download listener and control receiver once. It then launches the app if
 * installed, starts the download, or opens the installer for a finished file. Download callbacks
 * show, refresh or cancel a per-URL notification and report ad statistics. The notification button
 * sends a package-scoped broadcast that resumes a paused task or cancels it. downloadBeans and
 * notifyKeys are shared; adds and notification work lock on downloadBeans.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringCipher;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.TrackingCallback;
import unnamed.AppDownloadManager;
import unnamed.CommonStatistics;
import unnamed.DownloadRecorder;
import unnamed.NumberUtils;

public class MustangDownloadManager {

    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly built instance.
     */
    private static volatile MustangDownloadManager instance;
    /**
     * Guards registerReceiver so the listener and receiver are added only on the first download.
     */
    private volatile boolean initialized;
    private static final String ACTION_DOWNLOAD_CONTROL = StringCipher.decrypt("");
    private static final String EXTRA_DOWNLOAD_KEY = StringCipher.decrypt("");
    /**
     * URLs whose tasks were opted into notifications; only read or written while holding the
     * downloadBeans lock.
     */
    private Set<String> notifyKeys = new HashSet<>();

    private MustangDownloadManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to the activity that
        // first asked for it.
        this.context = context.getApplicationContext();
    }
    private final Context context;

    private final Map<String, MustangDownloadBean> downloadBeans = new ConcurrentHashMap<>();

    /**
     * Each callback finds its bean by the key it receives; when no bean is found, the statistics
     * and tracking steps are skipped.
     */
    private TrackingCallback downloadListener = new TrackingCallback() {
        @Override
        public void reportProgress(String key, int percent, long bytes) {
            synchronized(downloadBeans){
                MustangDownloadBean bean = downloadBeans.get(key);
                if(bean == null){
                    return;
                }
                // Throttles progress notifications to one per second per task; with the last
                // update at 1000 ms, a report at 1500 ms is skipped and one at 2100 ms refreshes.
                if(System.currentTimeMillis() - bean.getLastUpdateTime() > 1000) {
                    showNotification(key);
                    bean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }

        @Override
        public void reportComplete(String key) {
            // The notification is removed first, even for keys with no bean.
            cancelNotification(key);
            MustangDownloadBean bean = downloadBeans.get(key);
            if(bean != null){
                trackDownloadEvent(StringCipher.decrypt(""), bean.getPackageName());
                // The show and prepare statistics are sent only if the downloaded file exists as a
                // regular file at its save path.
                File file = new File(AppDownloadManager.getSavePath(bean.getDownloadUrl()));
                if(context != null && file.exists() && file.isFile()){
                    trackInstallEvent(StringCipher.decrypt(""), bean.getPackageName());
                    AdPlanDto dto = bean.getAdPlanDto();
                    if(dto != null) {
                        CommonStatistics.reportAdShow(dto.getStatisticsAdBean());
                        CommonStatistics.reportAdPrepare(dto.getStatisticsAdBean());
                    }
                }
            }
        }

        @Override
        public void reportError(String key) {
            cancelNotification(key);
            MustangDownloadBean bean = downloadBeans.get(key);
            if(bean != null){
                trackDownloadEvent(StringCipher.decrypt(""), bean.getPackageName());
            }
        }

        @Override
        public void reportPause(String key) {
            // Refreshes the notification so it shows the paused button and tip.
            showNotification(key);
            MustangDownloadBean bean = downloadBeans.get(key);
            if(bean != null){
                trackDownloadEvent(StringCipher.decrypt(""), bean.getPackageName());
            }
        }

        @Override
        public void reportStart(String key) {
            showNotification(key);
            MustangDownloadBean bean = downloadBeans.get(key);
            if(bean != null){
                trackDownloadEvent(StringCipher.decrypt(""), bean.getPackageName());
                AdPlanDto dto = bean.getAdPlanDto();
                if(dto != null){
                    // A started download counts as the plan's cache event.
                    CommonStatistics.reportAdCache(dto.getStatisticsAdBean());
                }
            }
        }
    };

    public void trackInstallEvent(String eventType, String packageName) {
    }

    public void trackDownloadEvent(String eventType, String packageName) {
    }

    public static MustangDownloadManager getInstance(Context context) {
        if(instance == null) {
            synchronized (MustangDownloadManager.class) {
                if(instance == null) {
                    // 初始化，不会遇到创建中的半初始状态。
                    instance = new MustangDownloadManager(context);
                }
            }
        }
        return instance;
    }

    private void cancelNotification(String key) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCipher.decrypt(""));
            // Uses the same generateTaskId(key) as showNotification, so this removes that exact
            // notification.
            notificationManager.cancel(AppDownloadManager.generateTaskId(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerReceiver(){
        if(!initialized){
            AdCore.initDownloadReceiver();
            AppDownloadManager.getInstance(context).addListener(downloadListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_DOWNLOAD_CONTROL);
            // The package-name category must also be on the button's intent, which
            // createPendingIntent adds, for the broadcast to match.
            intentFilter.addCategory(context.getPackageName());
            // From API 33 a runtime receiver must state whether it is exported; it is registered
            // as not exported.
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); else context.registerReceiver(downloadReceiver, intentFilter);
            initialized = true;
        }
    }


    /**
     * Set once when the manager is created and used as the time shown on every notification it
     * builds.
     */
    private long startTime = System.currentTimeMillis();
    private void showNotification(String downloadUrl) {
        synchronized(downloadBeans){
            // Only URLs added with needNotification set get a notification.
            if(!notifyKeys.contains(downloadUrl)){
                return;
            }

            MustangDownloadBean bean = downloadBeans.get(downloadUrl);
            if(bean == null){
                return;
            }

            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringCipher.decrypt(""));

                RemoteViews layoutView = new RemoteViews(context.getPackageName(), R.layout.ssdk_zhike_download_notification_layout);
                // The later setAutoCancel(true) replaces the earlier false.
                builder.setAutoCancel(false).setCustomContentView(layoutView)
                        .setWhen(startTime).setOngoing(false).setAutoCancel(true)
                        .setChannelId(StringCipher.decrypt("")).setSmallIcon(android.R.drawable.stat_sys_download);

                layoutView.setTextViewText(R.id.download_name, bean.getAppName());

                long total = AppDownloadManager.getTotalBytes(downloadUrl);
                long soFar = AppDownloadManager.getSoFarBytes(downloadUrl);
                layoutView.setTextViewText(R.id.download_size_info, String.format(StringCipher.decrypt(""), NumberUtils.formatSize(soFar, 1), NumberUtils.formatSize(total, 1)));
                int progress = AppDownloadManager.getProgressPercent(downloadUrl);
                // Max is 100 because the value is a percentage.
                layoutView.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);
                int status = AppDownloadManager.getTaskStatus(downloadUrl);
                String btnText = StringCipher.decrypt("");
                String tipText = StringCipher.decrypt("");
                // -2: paused
                if(status == -2){
                    // When the task is paused, the default button and tip texts are replaced.
                    btnText = StringCipher.decrypt("");
                    tipText = StringCipher.decrypt("");
                }
                layoutView.setTextViewText(R.id.download_state, tipText);
                layoutView.setTextViewText(R.id.pause_btn, btnText);
                // The button sends the control broadcast carrying this URL.
                layoutView.setOnClickPendingIntent(R.id.pause_btn, createPendingIntent(downloadUrl));

                Notification notification = builder.build();
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCipher.decrypt(""));
                // Channels exist only from Android O; the low-importance channel is created before
                // notify on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel =
                            new NotificationChannel(StringCipher.decrypt(""), StringCipher.decrypt(""), NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.enableVibration(false);

                    notificationManager.createNotificationChannel(notificationChannel);
                }
                int id = AppDownloadManager.generateTaskId(downloadUrl);
                notificationManager.notify(id, notification);
                PushAutoTrackHelper.onNotify(notificationManager, id, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private PendingIntent createPendingIntent(String downloadUrl){
        final Intent intent = new Intent();
        intent.putExtra(EXTRA_DOWNLOAD_KEY, downloadUrl);
        intent.setAction(ACTION_DOWNLOAD_CONTROL);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        // The request code is the task id shifted right by two, for example 1000 gives 250, so
        // each URL gets its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of one
        // with the same code.
        int id = AppDownloadManager.generateTaskId(downloadUrl) >> 2 ;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, id,  intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // FLAG_IMMUTABLE satisfies the Android 12 rule that a PendingIntent declare its
        // mutability.
        PendingIntent resultIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(resultIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return resultIntent;
    }

    /**
     * addTask runs before registerReceiver, so the bean already exists when the listener first
     * gets callbacks for this URL.
     */
    private void startDownload(String downloadUrl, String appName, String packageName, boolean needNotification, AdPlanDto adPlanDto){
        LogUtils.logi(null, StringCipher.decrypt("") + packageName + StringCipher.decrypt("") + downloadUrl);
        addTask(downloadUrl, appName, packageName, needNotification, adPlanDto);
        registerReceiver();
        // If the app is installed it is launched and no download or install happens.
        if (AppUtils.isAppInstall(context,packageName)) {
            //启动应用
            AppUtils.launchApp(context, packageName);
            trackDownloadEvent(StringCipher.decrypt(""), packageName);
        } else {
            // A file that is not yet downloaded is queued with a toast. A finished file goes
            // straight to the installer and reports the plan's prepare event.
            if(!AppDownloadManager.isDownloaded(downloadUrl)){
                AppDownloadManager.getInstance(context).startDownload(downloadUrl, appName, false);
                ToastUtils.makeText(context, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show();
            }else{
                // 进入安装流程
                File file = new File(AppDownloadManager.getSavePath(downloadUrl));
                AppUtils.gotoInstall(context, file);
                trackInstallEvent(StringCipher.decrypt(""), packageName);

                AdPlanDto dto = adPlanDto;
                if (dto != null) CommonStatistics.reportAdPrepare(dto.getStatisticsAdBean());
            }
        }
    }

    public void download(AdPlanDto adPlanDto) {
        CommonAdDownloadInfo info = adPlanDto.getCommonAdDownloadInfo();
        // The notification opt-in comes from the plan's download info.
        startDownload(info.getDownloadUrl(), info.getAppName(), info.getPackageName(), info.isNeedNotify(), adPlanDto);
    }

    /**
     * Passes no plan and no notification opt-in. If the URL already has a bean, addTask keeps the
     * existing bean, so its app name, package and opt-in stay in place.
     */
    public void resumeDownload(String downloadUrl, String packageName, String appName){
        startDownload(downloadUrl, appName, packageName, false, null);
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if(intent == null || intent.getAction() == null){
                return;
            }

            if(intent.getAction().equals(StringCipher.decrypt(""))){
                String downloadKey = intent.getStringExtra(StringCipher.decrypt(""));
                if(TextUtils.isEmpty(downloadKey)){
                    return;
                }
                // A paused task is resumed; any other status cancels the download and then
                // refreshes its notification.
                int status = AppDownloadManager.getTaskStatus(downloadKey);
                // -2: paused
                if(status == -2){
                    resumeDownload(downloadKey, null, null);
                }else{
                    AppDownloadManager.getInstance(context).cancelDownload(downloadKey);
                    showNotification(downloadKey);
                }
            }
        }
    };

    private void addTask(String downloadUrl, String appName, String packageName, boolean needNotification, AdPlanDto adPlanDto){
        synchronized(downloadBeans){
            // A URL already tracked is ignored entirely: no new bean, no opt-in change and no new
            // record.
            if(downloadBeans.containsKey(downloadUrl)){
                return;
            }
            downloadBeans.put(downloadUrl, new MustangDownloadBean(downloadUrl, appName, packageName, adPlanDto));

            if(needNotification){
                notifyKeys.add(downloadUrl);
            }
        }
        DownloadRecorder.getInstance().record(packageName);
    }

    /**
     * Removes the first tracked download whose package matches, reports the plan's fill event and
     * returns true. Without a match it reports an install event and returns false. packageName
     * must not be null.
     */
    public boolean removeTask(String packageName) {
        boolean isNeedShowExitHintDialog = false;
        for(String key:downloadBeans.keySet()) {
            MustangDownloadBean bean = downloadBeans.get(key);
            if(bean != null && packageName.equals(bean.getPackageName() )){
                isNeedShowExitHintDialog = true;
                AdPlanDto adPlanDto = bean.getAdPlanDto();
                if(adPlanDto != null) {
                    CommonStatistics.reportAdFill(adPlanDto.getStatisticsAdBean());
                }
                downloadBeans.remove(key);
                return isNeedShowExitHintDialog;
            }
        }
        trackInstallEvent(StringCipher.decrypt(""), packageName);
        return isNeedShowExitHintDialog;
    }
}
