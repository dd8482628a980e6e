/*
 * Runs APK downloads through the FileDownloader library as a process-wide singleton. startDownload
 * sends every task through one shared listener that reports start, progress, pause, error and
 * completion to registered TrackingCallback objects on the UI thread, keeps a progress
 * notification for URLs flagged for auto install, and opens the installer on completion.
 * getInstance must run first, because its constructor sets up FileDownloader. The listener holds
 * taskLock while it reads the callback list and the auto-install URLs, which addListener,
 * removeListener and startDownload change. The static helpers rebuild the save path and task id
 * from the URL alone, so status and byte counts can be queried without a task object.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.common.IConstants;
import com.telmeno.core.base.utils.FileUtil;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringCipher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppDownloadManager{
    public static final String TAG = "";
    /**
     * Set once by getInstance; it is volatile so that the unlocked first check in getInstance sees
     * a fully built object.
     */
    private static volatile AppDownloadManager instance;
    /**
     * Application context from the first getInstance call; contexts passed on later calls are
     * ignored.
     */
    private Context context;
    /**
     * Callbacks notified by the shared download listener; addListener creates it lazily, and every
     * access is guarded by taskLock.
     */
    private List<TrackingCallback> listeners;
    /**
     * URLs passed to startDownload with autoInstall true. Only tasks with these URLs get a
     * progress notification. Entries are added by startDownload while it holds taskLock.
     */
    private ArrayList<String> autoInstallUrls = new ArrayList<>();

    /**
     * Network thread cap, applied in the bind callback once the download service connects.
     */
    private static final int MAX_CONCURRENT = 5;
    private static final int CHUNK_SIZE = 100;
    /**
     * Used as FileDownloader's global post-to-UI interval, so progress callbacks reach the UI
     * thread in batches at this many milliseconds.
     */
    private static final int SPEED_LIMIT = 100;
    /**
     * Icon bitmap reused by every notification; loadAppIcon rebuilds it when it is null or
     * recycled.
     */
    private Bitmap appIcon;
    /**
     * Manager creation time, used as the notification time so that repeated updates keep one
     * timestamp.
     */
    private final long startTime;
    /**
     * Monitor for listeners, autoInstallUrls and the listener callbacks; the zero-length array
     * serves only as a lock object.
     */
    private final byte[] taskLock = new byte[0];
    /**
     * Shared by all tasks started with startDownload; createTaskListener builds it at most once.
     */
    private com.liulishuo.filedownloader.FileDownloadListener downloadListener;

    /**
     * 创建通知
     * @param task
     */
    private void showNotification(com.liulishuo.filedownloader.BaseDownloadTask task){
        // Rebuilds the whole custom notification on each call. Any exception is printed and
        // dropped, so a notification failure does not propagate into the download callback that
        // called this method.
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringCipher.decode(""));
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ssdk_download_notification_layout);
            builder.setAutoCancel(false).setCustomContentView(remoteViews).setWhen(startTime).setOngoing(false).setAutoCancel(true).setChannelId(StringCipher.decode("")).setSmallIcon(android.R.drawable.stat_sys_download);
            int speed = 0;
            // Speed is read only while the task reports status 3; in any other status the
            // notification shows zero speed.
            if (task.getStatus() == 3) {
                speed = task.getSpeed();
            }
            long total = task.getLargeFileTotalBytes();
            long sofar = task.getLargeFileSoFarBytes();
            // Percent of bytes received, computed in long arithmetic. For example, 512 of 2048
            // bytes gives 51200 / 2048 = 25. An unknown total of 0 gives 0 instead of dividing by
            // zero.
            int percent = (int)((total > 0 && sofar > 0)? (sofar * 100 / total) : 0);
            // The title is formatted with the task tag, which startDownload sets to the app name.
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(context.getResources().getString(R.string.ssdk_download_notification_title), task.getTag()));
            // This may be null when no icon drawable could be loaded for the package.
            Bitmap baseAppIcon = loadAppIcon();
            remoteViews.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, baseAppIcon);
            // Speed is multiplied by 1024 before formatting; for example, a speed of 300 becomes
            // 307200 for convertStorage.
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringCipher.decode(""), FileUtil.convertStorage(speed*1024)));
            remoteViews.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, percent, false);
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringCipher.decode(""), FileUtil.convertStorage(sofar),
                    FileUtil.convertStorage(total)));

            Notification notification = builder.build();
            NotificationManager manager = (NotificationManager)context.getSystemService(StringCipher.decode(""));
            // Notification channels exist only from Android O. The channel is registered on every
            // call, and Android keeps an existing channel that has the same id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(StringCipher.decode(""), StringCipher.decode(""), NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableVibration(false);
                manager.createNotificationChannel(notificationChannel);
            }
            // 以任务id作为通知id
            int taskId = task.getId();
            // Reusing the task id means each update replaces the earlier notification for the same
            // task, and cancelNotification can remove it by the same id.
            manager.notify(taskId, notification);
            // Reports the posted notification to the analytics helper after it has been shown.
            PushAutoTrackHelper.onNotify(manager, taskId, notification);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 取消通知
     * @param task
     */
    private void cancelNotification(com.liulishuo.filedownloader.BaseDownloadTask task){
        try {
            NotificationManager manager = (NotificationManager)context.getSystemService(StringCipher.decode(""));
            int taskId = task.getId();
            // Cancels by task id, the same id that showNotification posts under.
            manager.cancel(taskId);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Private, so it is reached only through getInstance.
     */
    private AppDownloadManager(Context context) {
        // The application context is kept so that the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        com.liulishuo.filedownloader.FileDownloader.setup(this.context);
        com.liulishuo.filedownloader.FileDownloader.setGlobalHandleSubPackageSize(CHUNK_SIZE);
        com.liulishuo.filedownloader.FileDownloader.setGlobalPost2UIInterval(SPEED_LIMIT);
        // Binding is asynchronous, so the thread limit is set in the callback after the service
        // connects.
        if (!com.liulishuo.filedownloader.FileDownloader.getImpl().isServiceConnected()) {
            com.liulishuo.filedownloader.FileDownloader.getImpl()
                    .bindService(new Runnable() {
                        @Override
                        public void run() {
                            com.liulishuo.filedownloader.FileDownloader.getImpl().setMaxNetworkThreadCount(MAX_CONCURRENT);
                        }
                    });
        }
        // Fixed here, so every notification from this manager carries the same timestamp.
        startTime = System.currentTimeMillis();
        AdCoreConfig.prepare();
    }

    /**
     * 按需创建一次下载监听器
     */
    private void createTaskListener() {
        // Lazy and unlocked. The single listener is reused for every task, so per-task behaviour
        // depends only on the task's URL.
        if (downloadListener == null) {
            downloadListener = new com.liulishuo.filedownloader.FileDownloadListener() {
                @Override
                protected void completed(final com.liulishuo.filedownloader.BaseDownloadTask task) {
                    // Runs on FileDownloader's callback thread. The lock keeps the list and the
                    // URL set stable while they are read, and each callback is posted to the UI
                    // thread.
                    synchronized (taskLock) {
                        if (listeners != null) {
                            for (final TrackingCallback callback : listeners) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.reportComplete(task.getUrl());
                                    }
                                });
                            }
                        }
                        // A finished auto-install task drops its progress notification.
                        if (autoInstallUrls.contains(task.getUrl())) {
                            cancelNotification(task);
                        }
                        // The installer is opened for every completed task, whether or not its URL
                        // was flagged for auto install. taskLock is still held during this call.
                        AppUtils.gotoInstall(context, new File(task.getTargetFilePath()));
                    }
                }

                @Override
                protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
                }

                @Override
                protected void error(final com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                    synchronized (taskLock) {
                        if (listeners != null) {
                            for (final TrackingCallback callback : listeners) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.reportError(task.getUrl());
                                    }
                                });
                            }
                        }
                        // A failed auto-install task loses its notification.
                        if (autoInstallUrls.contains(task.getUrl())) {
                            cancelNotification(task);
                        }
                    }
                }

                @Override
                protected void paused(final com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    synchronized (taskLock) {
                        if (listeners != null) {
                            for (final TrackingCallback callback : listeners) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.reportPause(task.getUrl());
                                    }
                                });
                            }
                        }
                        // A pause, including one caused by cancelDownload, refreshes the
                        // notification rather than removing it. The speed shows zero because the
                        // status is no longer 3.
                        if (autoInstallUrls.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                protected void pending(final com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    synchronized (taskLock) {
                        if (listeners != null) {
                            for (final TrackingCallback callback : listeners) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Start is reported at the pending stage, before any bytes
                                        // arrive.
                                        callback.reportStart(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (autoInstallUrls.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                protected void progress(final com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, final int totalBytes) {
                    synchronized (taskLock) {
                        if (listeners != null) {
                            for (final TrackingCallback callback : listeners) {
                                // Percent comes from the task's long byte counts rather than the
                                // int parameters, which cannot hold sizes above about 2 GB.
                                long total = task.getLargeFileTotalBytes();
                                long sofar = task.getLargeFileSoFarBytes();
                                final int percent = (int)((total > 0 && sofar > 0)? (sofar * 100 / total) : 0);
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Speed is read when the UI runnable executes, while the
                                        // percent is fixed at the time the runnable is posted.
                                        callback.reportProgress(task.getUrl(), percent, task.getSpeed());
                                    }
                                });
                            }
                        }
                        if (autoInstallUrls.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }
            };
        }
    }

    /**
     * Double-checked locking: only the first caller's context builds the instance and sets up
     * FileDownloader.
     */
    public static AppDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDownloadManager.class) {
                if (instance == null) {
                    instance = new AppDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载并保持一个App图标的bitmap, 用于在notification的view中反复使用
     * @return
     */
    private Bitmap loadAppIcon() {
        // Locks on the manager itself, separately from taskLock. It returns null when the icon
        // cannot be loaded and tries the load again on the next call.
        synchronized (this) {
            if (appIcon == null || appIcon.isRecycled()) {
                Drawable d = AppUtils.getAppIcon(context, context.getPackageName());
                if (d != null) {
                    appIcon = com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(d);
                }
            }
            return appIcon;
        }
    }

    /**
     * Statuses 1, 6, 2 and 3 count as an active download; any other status returns false.
     */
    public static boolean isDownloadInProgress(String url) {
        int taskStatus = getTaskStatus(url);
        return taskStatus == 1
                || taskStatus == 6
                || taskStatus == 2
                || taskStatus == 3;
    }

    /**
     * 根据url和保存路径生成任务id
     *
     * @param url
     * @return
     */
    public static int generateTaskId(String url) {
        // The same URL always yields the same path and therefore the same id, which lets the
        // static queries find a task by its URL alone.
        final String path = getSavePath(url);
        return com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, path);
    }

    /**
     * Checks only that a file exists at the save path; the task status is not consulted.
     */
    public static boolean isDownloaded(String url) {
        final String path = getSavePath(url);
        File file = new File(path);
        return file.exists();
    }

    public static int getTaskStatus(String url) {
        return com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(generateTaskId(url), getSavePath(url));
    }

    public static long getSoFarBytes(String url) {
        return com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(generateTaskId(url));
    }

    public static long getTotalBytes(String url) {
        return com.liulishuo.filedownloader.FileDownloader.getImpl().getTotal(generateTaskId(url));
    }

    public static int getProgressPercent(String url){
        long sofar = com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(generateTaskId(url));
        long total = com.liulishuo.filedownloader.FileDownloader.getImpl().getTotal(generateTaskId(url));
        // Example: 3145728 of 4194304 bytes gives 75. An unknown total, or no bytes received yet,
        // gives 0.
        int percent = (int)((total > 0 && sofar > 0)? (sofar * 100 / total) : 0);
        return percent;
    }

    public static String getSavePath(String url) {
        // A null or empty URL returns an empty path, which generateTaskId and isDownloaded then
        // use unchanged.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileName = "";
        // The URL is split on a fixed separator. When there is more than one piece, only the last
        // piece is kept, as a suffix after a fixed prefix.
        String[] page = url.split(StringCipher.decode(""));
        if (page.length > 1) {
            fileName = StringCipher.decode("") + page[page.length - 1];
        }
        fileName.length();
        // The encoded whole URL makes each file name unique per URL, and the optional suffix is
        // appended after it.
        return IConstants.Path.DOWNLOAD_APP_PATH + File.separator + EncodeUtils.encode(url) + fileName;
    }

    /**
     * 下载apk
     *
     * @param url
     * @param appName
     */
    public void startDownload(String url, final String appName, boolean autoInstall) {
        // Ensures that the shared listener exists before the new task is attached to it.
        createTaskListener();
        com.liulishuo.filedownloader.FileDownloader.getImpl().create(url)
                .setPath(getSavePath(url))
                .setTag(appName)
                .setForceReDownload(true)
                .setListener(downloadListener)
                .start();
        if (autoInstall) {
            // Recorded under taskLock, the same lock the listener callbacks hold while they check
            // this list.
            synchronized (taskLock) {
                autoInstallUrls.add(url);
            }
        }
    }

    /**
     * 通过url取消下载
     *
     * @param url
     */
    public void cancelDownload(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Pauses rather than deletes the task, so the partial file and any auto-install
        // notification remain, and the shared listener's paused callback runs.
        com.liulishuo.filedownloader.FileDownloader.getImpl().pause(generateTaskId(url));
    }

    /**
     * 带完成回调的下载
     *
     * @param url
     * @param appName
     */
    public void startDownloadWithListener(String url, final String appName, final com.liulishuo.filedownloader.BaseDownloadTask.FinishListener listener) {
        // Uses its own logging listener instead of the shared one, so TrackingCallbacks,
        // notifications and the installer are not involved. The caller learns the outcome through
        // the FinishListener.
        com.liulishuo.filedownloader.FileDownloader.getImpl().create(url)
                .setPath(getSavePath(url))
                .setTag(appName)
                .addHeader(StringCipher.decode(""), StringCipher.decode(""))
                .setForceReDownload(true)
                .setAutoRetryTimes(3)
                .setCallbackProgressTimes(1000)
                .addFinishListener(listener)
                .setListener(new com.liulishuo.filedownloader.FileDownloadSampleListener() {
                    @Override
                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        LogUtils.logi(TAG, StringCipher.decode("") + task.getTag() + StringCipher.decode(""));
                    }

                    @Override
                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                        LogUtils.loge(TAG, StringCipher.decode("") + task.getTag() + StringCipher.decode("") + e.getMessage());
                        LogUtils.logw(TAG, StringCipher.decode("") + task.getTag() + StringCipher.decode(""));
                        listener.over(task);
                    }

                    @Override
                    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(TAG, StringCipher.decode("") + task.getTag() + StringCipher.decode(""));
                    }

                    @Override
                    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(TAG, StringCipher.decode("") + task.getTag() + StringCipher.decode("") + totalBytes + StringCipher.decode("") + soFarBytes);
                    }

                    @Override
                    protected void retry(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        LogUtils.logw(TAG, StringCipher.decode("") + task.getTag() + StringCipher.decode("") + retryingTimes + StringCipher.decode("") + Thread.currentThread());
                        // A retry count of 3 matches setAutoRetryTimes(3), so this marks the last
                        // allowed retry under tag key 999.
                        if (retryingTimes == 3) {
                            task.setTag(999, true);
                        }
                    }

                    @Override
                    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        LogUtils.logi(TAG, StringCipher.decode("") + task.getTag() + StringCipher.decode(""));
                    }
                })
                .start();
    }

    /**
     * Lazily creates the list and adds each listener at most once, comparing by equals.
     */
    public void addListener(TrackingCallback listener) {
        synchronized (taskLock) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Does nothing when no listener was ever added.
     */
    public void removeListener(TrackingCallback listener) {
        synchronized (taskLock) {
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }
}
