/*
 * Tracks downloaded package files and, after a configured delay, opens the system installer for
 * those whose package is not yet installed. Each step reports an install state through
 * StatisticsManager. scheduleInstall picks one of three delayed tasks by the app's ad source. One
 * scans a directory for the newest uninstalled package, one uses the file path carried by the app,
 * and one completes an app already recorded as pending under its package name. Two static maps are
 * shared by all tasks: pendingApps keeps apps awaiting a final report, and installingFiles stops
 * the same key being queued twice while its task waits. Delays and switches come from a config
 * request made once when the singleton is built. Until that request succeeds, the 45000 ms
 * defaults and false switches apply.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.installReminder.data.ConfigData;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.statistics.StatisticsManager;
import com.quavafen.template.StringCipher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallReminderManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile InstallReminderManager instance;
    /**
     * Keyed by package name. Entries are added after an installer is opened or when a package-name
     * source is first seen, and removed only in reportAndRemovePending.
     */
    private static Map<String, InstallAppData> pendingApps = new ConcurrentHashMap<>();
    /**
     * Keys are file paths for the file-path task and package names for the package-name task. Each
     * task removes its own key when it runs, so a key blocks rescheduling only while that task
     * waits.
     */
    private static Map<String, InstallAppData> installingFiles = new ConcurrentHashMap<>();
    private boolean promptEnabled = false;
    private boolean gdtPromptEnabled = false;
    private boolean commonPromptEnabled = false;
    /**
     * Delays are in milliseconds. The config callback multiplies its values by 1000, so a
     * configured 30 becomes 30000.
     */
    private long gdtPromptingTime = 45000L;
    private long promptingTime = 45000L;
    private long commonPromptingTime = 45000L;

    private InstallReminderManager() {
        AdCoreConfig.checkInit();
        // Until onSuccess runs, tasks use the field defaults. onFail changes nothing, and the
        // request is never repeated for this singleton.
        ConfigRequest.getInstance(AdCoreConfig.getApplication()).requestConfig(new ICommonRequestListener<ConfigData>() {

            @Override
            public void onSuccess(ConfigData configData) {
                promptingTime = configData.getPromptingTime() * 1000L;
                promptEnabled = configData.isPrompt();
                gdtPromptingTime = configData.getGdtPromptingTime() * 1000L;
                gdtPromptEnabled = configData.isGdtPrompt();
                commonPromptingTime = configData.getCommonPromptingTime() * 1000L;
                commonPromptEnabled = configData.isCommonPrompt();
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    public static InstallReminderManager getInstance() {
        if (instance == null) {
            synchronized (InstallReminderManager.class) {
                if (instance == null) {
                    instance = new InstallReminderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reports the stored state of a pending app once and then forgets it. Package names that are
     * not pending are ignored.
     */
    public void reportAndRemovePending(String pkgName) {
        if (pendingApps.containsKey(pkgName)) {
            reportInstallState(pendingApps.get(pkgName));
            pendingApps.remove(pkgName);
        }
    }

    /**
     * Empty names and null data are dropped. An existing entry for the same package is replaced.
     */
    public void addPending(String pkgName, InstallAppData app) {
        if (!TextUtils.isEmpty(pkgName) && app != null) {
            pendingApps.put(pkgName, app);
        }
    }

    /**
     * An app whose source matches none of the three constants is ignored, and null input returns
     * at once.
     */
    public void scheduleInstall(InstallAppData app) {
        if (app == null) {
            return;
        }

        if (TextUtils.equals(app.getAdSource(), StringCipher.decrypt(""))) {
            // This branch has no duplicate check, so each call queues another directory scan.
            ThreadUtils.runInGlobalWorkThreadDelay(new ExternalDirInstallTask(app), gdtPromptingTime);
        } else if (TextUtils.equals(app.getAdSource(), StringCipher.decrypt(""))) {
            // A file path whose task is still waiting is not queued again.
            if (!TextUtils.isEmpty(app.getFilePath()) && !installingFiles.containsKey(app.getFilePath())) {
                installingFiles.put(app.getFilePath(), app);
                ThreadUtils.runInGlobalWorkThreadDelay(new FilePathInstallTask(app), promptingTime);
                LogUtils.loge(StringCipher.decrypt(""), app.toString());
            }
        } else if (TextUtils.equals(app.getAdSource(), StringCipher.decrypt(""))) {
            // The task is queued only when an earlier call already left this package pending. A
            // package therefore needs two calls: one records it, and a later one supplies the file
            // path.
            if (pendingApps.containsKey(app.getPackageName()) && !installingFiles.containsKey(app.getPackageName()) && !TextUtils.isEmpty(app.getFilePath())) {
                InstallAppData data = pendingApps.get(app.getPackageName());
                // The stored pending record, not the incoming app, gets the path and is scheduled,
                // so the data from the first call is what gets reported.
                data.setFilePath(app.getFilePath());
                installingFiles.put(app.getPackageName(), data);
                ThreadUtils.runInGlobalWorkThreadDelay(new PackageNameInstallTask(data), commonPromptingTime);
            } else {
                // Reached on a first sighting, and also on a repeat that lacks a file path or
                // arrives while a task waits. In every case the app replaces any pending entry for
                // its package.
                app.setInstallState(StringCipher.decrypt(""));
                pendingApps.put(app.getPackageName(), app); // add pending
            }
        }
    }

    /**
     * Builds a fresh map from the app's current state and ad fields on every call, so callers set
     * the state before reporting.
     */
    private void reportInstallState(InstallAppData app) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringCipher.decrypt(""), app.getInstallState());
        map.put(StringCipher.decrypt(""), app.getAdType());
        map.put(StringCipher.decrypt(""), app.getAdPlacement());
        map.put(StringCipher.decrypt(""), app.getAdResourceId());
        map.put(StringCipher.decrypt(""), app.getAdSource());
        StatisticsManager.getInstance(AdCoreConfig.getApplication()).track(StringCipher.decrypt(""), map);
    }

    /**
     * Delayed task for apps that carry their own file path.
     */
    private class FilePathInstallTask implements Runnable {

        private InstallAppData app;

        public FilePathInstallTask(InstallAppData app) {
            this.app = app;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(app.getFilePath())) {
                return;
            }
            File file = new File(app.getFilePath());
            if (!TextUtils.isEmpty(app.getFilePath())) {
                // The key is released before the file checks, so the same path can be queued again
                // even when this run exits early.
                installingFiles.remove(app.getFilePath());
            }
            // A missing file, or one whose name lacks the constant, is dropped without any report.
            if (file.exists() && file.getName().contains(StringCipher.decrypt(""))) {
                // Parses the archive to learn its package name. The result is null when the file
                // is not a readable package.
                PackageInfo appInfo = AdCoreConfig.getApplication().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                if (appInfo != null && AppUtils.isAppInstalled(appInfo.packageName)) {
                    // An installed package gets two states reported back to back, and nothing is
                    // left pending.
                    app.setInstallState(StringCipher.decrypt(""));
                    reportInstallState(app);
                    app.setInstallState(StringCipher.decrypt(""));
                    reportInstallState(app);
                } else {
                    // The prompt switch applies only to the source matching this constant. Other
                    // sources go straight to the installer.
                    if (StringCipher.decrypt("").equals(app.getAdSource())) {
                        if (!promptEnabled) {
                            return;
                        }
                    }

                    // One state is reported right after the installer opens. The state is then
                    // changed and stored as pending, so this second state is reported later by
                    // reportAndRemovePending.
                    AppUtils.installApp(file);
                    app.setInstallState(StringCipher.decrypt(""));
                    reportInstallState(app);
                    app.setInstallState(StringCipher.decrypt(""));
                    // Without parsed package info there is no key to store under, so the app is
                    // not left pending.
                    if (appInfo != null) {
                        pendingApps.put(appInfo.packageName, app); // add pending
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as the file-path task but keys installingFiles by package name. A
     * package that is already installed is skipped with no report.
     */
    private class PackageNameInstallTask implements Runnable {
        private InstallAppData app;

        public PackageNameInstallTask(InstallAppData app) {
            this.app = app;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(app.getFilePath())) {
                return;
            }

            File file = new File(app.getFilePath());
            installingFiles.remove(app.getPackageName());
            if (file.exists() && file.getName().contains(StringCipher.decrypt(""))) {
                PackageInfo appInfo = AdCoreConfig.getApplication().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                if (appInfo != null && AppUtils.isAppInstalled(appInfo.packageName)) {

                } else {
                    if (StringCipher.decrypt("").equals(app.getAdSource())) {
                        if (!commonPromptEnabled) {
                            return;
                        }
                    }
                    AppUtils.installApp(file);
                    app.setInstallState(StringCipher.decrypt(""));
                    reportInstallState(app);
                    app.setInstallState(StringCipher.decrypt(""));
                    if (appInfo != null) {
                        pendingApps.put(appInfo.packageName, app); // add pending
                    }
                }
            }
        }
    }

    /**
     * Looks in a directory chosen by ad source instead of a path on the app data. When the source
     * matches neither constant, the directory stays null and the task does nothing.
     */
    private class ExternalDirInstallTask implements Runnable {
        private InstallAppData app;

        public ExternalDirInstallTask(InstallAppData app) {
            this.app = app;
        }

        @Override
        public void run() {
            File sdcard = null;
            if (StringCipher.decrypt("").equals(app.getAdSource())) {
                sdcard = AdCoreConfig.getApplication().getExternalFilesDir(StringCipher.decrypt(""));
            } else if (StringCipher.decrypt("").equals(app.getAdSource())) {
                sdcard = new File(AdCoreConfig.getApplication().getExternalCacheDir(), StringCipher.decrypt(""));
            }

            if (sdcard != null && sdcard.exists()) {
                File file = findInstallableApk(sdcard.getAbsolutePath());
                if (file != null && file.exists()) {
                    LogUtils.logd(StringCipher.decrypt(""), file.getName());
                    // Each of the two sources is gated by its own switch: promptEnabled here,
                    // gdtPromptEnabled below.
                    if (StringCipher.decrypt("").equals(app.getAdSource())) {
                        if (!promptEnabled) {
                            return;
                        }
                    }

                    if (StringCipher.decrypt("").equals(app.getAdSource())) {
                        if (!gdtPromptEnabled) {
                            return;
                        }
                    }

                    AppUtils.installApp(file);

                    PackageInfo appInfo = AdCoreConfig.getApplication().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    app.setInstallState(StringCipher.decrypt(""));
                    reportInstallState(app);
                    app.setInstallState(StringCipher.decrypt(""));
                    pendingApps.put(appInfo.packageName, app);
                }
            }
        }

        /**
         * Returns the most recently modified file whose name contains the constant, that parses as
         * a package, and that is not installed. Each installed match met before it reports the
         * app's state, so one scan can report several times. Returns null when nothing matches or
         * any exception is thrown.
         */
        private File findInstallableApk(String path) {
            try {
                File appParent = new File(path);
                if (appParent.isDirectory()) {
                    File[] files = appParent.listFiles();
                    // An empty directory yields null straight away.
                    if (files.length < 1) {
                        return null;
                    }
                    List<File> fileList = new ArrayList<>(files.length);
                    Collections.addAll(fileList, files);
                    // newest first
                    Collections.sort(fileList, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            // A later lastModified sorts first, so 2000 comes before 1000. Equal
                            // times keep their listing order because Collections.sort is stable.
                            if (o1.lastModified() > o2.lastModified()) {
                                return -1;
                            }

                            if (o1.lastModified() == o2.lastModified()) {
                                return 0;
                            }

                            return 1;
                        }
                    });

                    for (File file : fileList) {
                        if (file.exists() && file.getName().contains(StringCipher.decrypt(""))) {
                            PackageInfo appInfo = AdCoreConfig.getApplication().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                            if (appInfo != null) {
                                if (!AppUtils.isAppInstalled(appInfo.packageName)) {
                                    return file;
                                } else {
                                    // An installed match is reported, and the scan continues with
                                    // older files.
                                    app.setInstallState(StringCipher.decrypt(""));
                                    reportInstallState(app);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
