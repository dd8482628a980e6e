/*
 * Static helpers around the Android PackageManager, ActivityManager, UsageStatsManager and
 * intents: they look up installed apps and their icons, labels and versions, report process and
 * foreground state, and open settings screens, stores, browsers and installers. Action names,
 * URIs, permission names and system service names come from StringCipher.decrypt at each call
 * site. Many lookups catch exceptions and return a neutral value (null, 0, empty string or false).
 * Several navigation helpers go through startActivitySafely, which turns a failed start into
 * false. The only shared state is the cached install time in sInstallTime and the first-launch
 * time kept in preferences.
 */
package com.telmeno.core.base.utils.device;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.telmeno.core.base.BaseApplicationProxy;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.quavafen.template.StringCipher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members; the one field is the install-time cache used by getUserInstallTime.
 */
public class AppUtils {

    /**
     * Builds an intent with a decrypted action, flagged for a new task and a read grant on its
     * URI. Data and type are attached only when context is non-null and the file exists as a
     * regular file; otherwise the intent is returned with no data.
     */
    public static Intent createInstallIntent(Context context, File file) {
        Intent localIntent = new Intent(StringCipher.decrypt(""));
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context != null && file.exists() && file.isFile()) {
            Uri apkUri;
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(context, context.getPackageName() + StringCipher.decrypt(""), file);
            } else {
                apkUri = Uri.fromFile(file);
            }

            localIntent.setDataAndType(apkUri, StringCipher.decrypt(""));
        }
        return localIntent;
    }

    /**
     * Returns the package names of installed packages without FLAG_SYSTEM, in the order
     * PackageManager lists them; a null context gives null rather than an empty list.
     */
    public static List<String> getAllInstallPackage(Context paramContext) {

        if (paramContext != null) {
            List<PackageInfo> list = paramContext.getPackageManager().getInstalledPackages(0);
            List<String> result = new ArrayList<>();
            for (PackageInfo item : list) {
                // Bitwise test: flags of 0x81 with FLAG_SYSTEM 0x1 give 0x1, which is non-zero, so
                // that package is skipped.
                if ((item.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    result.add(item.packageName);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Reads a stored long through SharePrefenceUtils with a decrypted file name and key. The first
     * call records the current time and returns it, and later calls return that same stored value.
     */
    public static long getAppFirstLaunchTime(Context context) {
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(context,
                StringCipher.decrypt(""));
        long firstLaunchTime = sharePrefenceUtils.getLong(StringCipher.decrypt(""));
        // Zero is taken as "not yet recorded", so a stored value of exactly 0 would be
        // overwritten.
        if(firstLaunchTime == 0l) {
            firstLaunchTime = System.currentTimeMillis();
            sharePrefenceUtils.putLong(StringCipher.decrypt(""), firstLaunchTime);
        }
        return firstLaunchTime;
    }

    /**
     * Loads the icon straight from the given ApplicationInfo; either argument being null gives
     * null.
     */
    public static Drawable getAppIcon(Context paramContext, ApplicationInfo info) {
        if (paramContext != null && info != null) {
            return info.loadIcon(paramContext.getPackageManager());
        }
        return null;
    }
    /**
     * Resolves the package to its ApplicationInfo first. An unknown package or other exception
     * prints a stack trace and returns null. An OutOfMemoryError while loading the drawable is
     * swallowed and reaches the same final null.
     */
    public static Drawable getAppIcon(Context paramContext, String paramString) {
        if ((paramContext != null) && (paramString != null)) {
            try {
                PackageManager localPackageManager = paramContext.getPackageManager();
                return localPackageManager.getApplicationInfo(paramString, 0).loadIcon(localPackageManager);
            } catch (Exception localException) {
                localException.printStackTrace();
                return null;
            } catch (OutOfMemoryError localOutOfMemoryError) {

            }
        }
        return null;
    }

    /**
     * Returns the icon resource id the package declares. The id is meaningful only against that
     * package's resources, not the caller's. A result of 0 covers no icon, null input and a failed
     * lookup.
     */
    public static int getAppIconRes(Context paramContext, String paramString) {


        if ((paramContext != null) && (paramString != null)) {
            try {
                return paramContext.getPackageManager().getApplicationInfo(paramString, 0).icon;
            } catch (Exception localException) {
                localException.printStackTrace();
                return 0;
            } catch (OutOfMemoryError localOutOfMemoryError) {

            }
        }
        return 0;
    }

    /**
     * 根据包名获取程序的名称
     *
     * @param context
     * @param pkg
     * @return
     */
    public static String getAppName(Context context, String pkg) {
        // Falls back to the empty string when the package is missing; a null context also ends
        // here because the resulting exception is caught.
        String apkName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            apkName = pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apkName;
    }
    /**
     * Takes the label from the given ApplicationInfo without a package lookup; a null context,
     * info or label gives the empty string.
     */
    public static String getAppName(Context context, ApplicationInfo info) {
        String apkName = "";
        if(context != null && info != null) {
            CharSequence label = info.loadLabel(context.getPackageManager());
            if(label != null) {
                apkName = label.toString();
            }
        }
        return apkName;
    }

    /**
     * Reads the int versionCode field; any failure, including an unknown package, leaves the
     * default 0.
     */
    public static int getAppVersionCode(Context context, String pkg) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Same lookup as getAppVersionCode but for versionName. It returns the empty string on
     * failure, while a package that declares no versionName yields null.
     */
    public static String getAppVersionName(Context context, String pkg) {
        String versionName = "";
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(pkg, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Icon of one activity component rather than the whole app; errors give null, and an
     * OutOfMemoryError falls through to the final null.
     */
    public static Drawable getComponentIcon(Context paramContext, ComponentName paramComponentName) {
        if ((paramContext != null) && (paramComponentName != null)) {
            try {
                return paramContext.getPackageManager().getActivityIcon(paramComponentName);
            } catch (Exception localException) {
                localException.printStackTrace();
                return null;
            } catch (OutOfMemoryError localOutOfMemoryError) {

            }
        }
        return null;
    }

    /**
     * 获取当前运行的进程名
     *
     * @return
     */
    public static String getCurProcessName(Context context) {
        // On P and above Application.getProcessName answers directly; an empty result falls
        // through to the other strategies below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        // Second strategy: read the first line of a per-process file whose path is a decrypted
        // prefix, the current pid, then a decrypted suffix. The trimmed line is returned if
        // non-empty, and any read failure is caught and logged.
        String curProcess = null;
        try {
            String cmdLine = StringCipher.decrypt("") + android.os.Process.myPid() + StringCipher.decrypt("");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(new File(cmdLine)));
            curProcess = mBufferedReader.readLine().trim();
            mBufferedReader.close();

            if (!TextUtils.isEmpty(curProcess)) {
                return curProcess;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Third strategy: scan running app processes for this pid. The reflective lookup runs only
        // when the system returns a null list, so a non-null list without a match yields null.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(StringCipher.decrypt(""));
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } else {
            return getCurrentProcessNameByActivityThread();
        }
        return null;
    }

    /**
     * Loads a class through Application's class loader without initialising it, then calls a
     * static no-argument method on it; both names are decrypted strings. A String result is
     * returned, and any other result or any Throwable leaves null.
     */
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi")
            final Method declaredMethod =
                    Class.forName(StringCipher.decrypt(""), false, Application.class.getClassLoader())
                            .getDeclaredMethod(StringCipher.decrypt(""));
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
        }
        return processName;
    }

    /**
     * Returns the package's launch intent, or null when either argument is null or the package has
     * no launchable activity.
     */
    public static Intent getIntentForPkgname(String pkgname, Context context) {
        return (pkgname != null) && (context != null) ? context.getPackageManager().getLaunchIntentForPackage(pkgname) : null;
    }

    /**
     * 获取sdcard文件夹路径
     *
     * @return String
     */
    public static String getSdcardDir() {
        // Compares the external storage state with a decrypted state string, ignoring case. On a
        // match it returns the root external storage path, otherwise null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringCipher.decrypt(""))) {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            return sdcardPath;
        }
        return null;
    }

    /**
     * 获取用户第一次安装app的时间
     *
     * @param context
     * @return
     */
    public static long getUserInstallTime(Context context) {
        // sInstallTime caches the result for the life of the process. Zero means not yet loaded,
        // so a failed lookup is retried on the next call.
        if (sInstallTime != 0)
            return sInstallTime;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // firstInstallTime stays fixed across updates while lastUpdateTime moves with each
            // update; both are logged but only the first is cached.
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt("") + firstInstallTime + StringCipher.decrypt("") + lastUpdateTime);
            sInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sInstallTime;
    }

    /**
     * Process-wide cache filled by getUserInstallTime. It is written without locking, so two first
     * calls may both query PackageManager and store the same value.
     */
    private static long sInstallTime;


    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity; a failed start
     * is only logged.
     */
    public static void gotoAccessibilitySettings(Context context) {
        Intent intent = new Intent(StringCipher.decrypt(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    /**
     * Returns true only if startActivity did not throw, and a null url returns false before
     * parsing. Uri.parse does no validation, so a malformed url still reaches startActivity and
     * fails there when nothing handles it.
     */
    public static boolean gotoBrowser(Context context, String url) {
        if (url == null)
            return false;

        boolean result = false;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringCipher.decrypt(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static void gotoCamera(Context context) {
        // Starts the decrypted action only if the decrypted permission is granted. Otherwise, when
        // context is an Activity, it requests the permission and the answer arrives in that
        // Activity's onRequestPermissionsResult with code 1001; this method does not retry. A
        // non-Activity context without the permission does nothing.
        if (ContextCompat.checkSelfPermission(context, StringCipher.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringCipher.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike startActivitySafely, this call lets a failed start reach the caller.
            context.startActivity(intent);
        } else {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{StringCipher.decrypt("")}, 1001);
            }
        }
    }

    /**
     * Tries a URI made of a decrypted prefix plus pkgname. Only when no activity resolves it does
     * it switch to a second decrypted prefix. If neither resolves, nothing is launched and nothing
     * is reported.
     */
    public static void gotoGooglePlay(Context context, String pkgname) {
        Uri uri = Uri.parse(StringCipher.decrypt("") + pkgname);
        Intent mIntent = new Intent(StringCipher.decrypt(""));
        mIntent.setData(uri);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (mIntent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, mIntent);
        } else {
            mIntent.setData(Uri.parse(StringCipher.decrypt("") + pkgname));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (mIntent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, mIntent);
            }
        }
    }

    public static boolean gotoInstall(Context paramContext, File paramFile) {
        Intent localIntent = createInstallIntent(paramContext, paramFile);
        // Starts through the application context, which works only because createInstallIntent
        // already sets FLAG_ACTIVITY_NEW_TASK.
        return startActivitySafely(paramContext.getApplicationContext(), localIntent);
    }

    /**
     * Same two-step resolution as gotoGooglePlay, but with this app's own package name.
     */
    public static void gotoMarketRate(Context context) {
        Uri uri = Uri.parse(StringCipher.decrypt("") + context.getPackageName());
        Intent mIntent = new Intent(StringCipher.decrypt(""));
        mIntent.setData(uri);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (mIntent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, mIntent);
        } else {
            mIntent.setData(Uri.parse(StringCipher.decrypt("") + context.getPackageName()));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (mIntent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, mIntent);
            }
        }
    }


    public static void gotoPhoneCall(Context paramContext) {
        // Starts a decrypted action directly, so a missing handler throws to the caller.
        Intent localIntent = new Intent(StringCipher.decrypt(""));
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        paramContext.startActivity(localIntent);
    }


    public static void gotoUsageSetting(Context context) {
        // Routes through startActivitySafely, so a missing target is only logged.
        Intent localIntent = new Intent(StringCipher.decrypt(""));
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, localIntent);
    }

    /**
     * An explicit intent for the component resolves only when that activity exists. At least one
     * match gives true; a missing component, a non-activity component or an exception gives false.
     */
    public static boolean isActivity(Context paramContext, ComponentName paramComponentName) {
        boolean isFlagBoolean = false;

        if (paramContext != null && paramComponentName != null) {
            try {
                PackageManager localPackageManager = paramContext.getPackageManager();

                Intent localIntent = new Intent();
                localIntent.setComponent(paramComponentName);
                List localList = localPackageManager.queryIntentActivities(localIntent, 0);
                if ((localList != null) && (!localList.isEmpty())) {
                    isFlagBoolean = true;
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
        return isFlagBoolean;
    }

    /**
     * Compares the class name of the top activity of the most recent task with paramString. On
     * newer releases getRunningTasks is limited to the caller's own tasks. Any failure, including
     * an empty list at get(0), gives false.
     */
    public static boolean isActivityTop(Context paramContext, String paramString) {
        boolean isFlagBoolean = false;
        try {
            ActivityManager localActivityManager = (ActivityManager) paramContext.getSystemService(StringCipher.decrypt(""));

            List<ActivityManager.RunningTaskInfo> localList = localActivityManager.getRunningTasks(1);
            if (localList.get(0).topActivity.getClassName().equals(paramString)) {
                isFlagBoolean = true;
            }
        } catch (Exception localException) {
            isFlagBoolean = false;
        }
        return isFlagBoolean;
    }

    /**
     * 应用是否在前台
     *
     * @param context: context
     * @return true 在前台， false 在后台
     */
    public static boolean isAppForeground(Context context) {
        // Finds the first running process named exactly after the package, which is the main
        // process. It reports whether that process's importance is exactly IMPORTANCE_FOREGROUND,
        // so visible but not foreground counts as false. No match, a null manager or list, or any
        // exception also gives false.
        try {
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(StringCipher.decrypt(""));
            if (am == null)
                return false;
            List<ActivityManager.RunningAppProcessInfo> appProcess = am.getRunningAppProcesses();
            if (appProcess == null)
                return false;
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcessinfo : appProcess) {
                if (appProcessinfo.processName.equals(packageName)) {
                    return appProcessinfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }



    /**
     * A package counts as installed when getPackageInfo returns without throwing; the exception
     * for a missing package is swallowed.
     */
    public static boolean isAppInstall(Context paramContext, String paramString) {
        boolean installed = false;
        if ((paramContext != null) && (paramString != null)) {
            PackageInfo localPackageInfo = null;
            try {
                localPackageInfo = paramContext.getPackageManager().getPackageInfo(paramString, 0);
            } catch (Exception localException) {
            }
            if (localPackageInfo != null)
                installed = true;

        }
        return installed;
    }
    /**
     * Uses the context from BaseApplicationProxy instead of a parameter. For each process named
     * after the package, FOREGROUND or VISIBLE importance sets false and anything else sets true.
     * With no matching process, or a null manager or list, it returns true. For example, entries
     * FOREGROUND then CACHED give true.
     */
    public static boolean isBackground () {
        boolean isBackground = true;
        ActivityManager am = (ActivityManager)BaseApplicationProxy.getContext().getSystemService(StringCipher.decrypt(""));

        if(am == null) {
            return isBackground;
        } else {
            String pkg = BaseApplicationProxy.getContext().getPackageName();
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) return isBackground;
            // the last process of this package decides the result
            for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
                if (appProcess != null && appProcess.processName.equals(pkg)) {
                    final int importance = appProcess.importance;
                    if(importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) {
                        isBackground = true;
                    } else if(importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        isBackground = false;
                    } else {
                        isBackground = true;
                    }
                }
            }
            return isBackground;
        }
    }

    /**
     * Lists default-category handlers of an intent built from a decrypted action and URI, and
     * reports whether one belongs to the given package; the first match is logged and ends the
     * loop. A null or empty package name returns false before any query.
     */
    public static boolean isEmailApp(Context context, String AppePackageName) {
        if(AppePackageName == null || TextUtils.isEmpty(AppePackageName)) {
            return false;
        }
        boolean result = false;
        Intent mIntent = new Intent(StringCipher.decrypt(""), Uri.parse(StringCipher.decrypt("")));

            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> ResoleInfos = packageManager.queryIntentActivities(mIntent , PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveinfo : ResoleInfos) {
                if (resolveinfo.activityInfo == null || !AppePackageName.equals(resolveinfo.activityInfo.packageName)) {
                    continue;
                }
                LogUtils.logd(StringCipher.decrypt(""), resolveinfo.activityInfo.packageName);
                result = true;
                break;
            }
        return result;
    }

    /**
     * 是否安装支付宝
     *
     * @param context
     * @return
     */
    public static boolean isInstallAlipay(Context context) {
        // Presence is judged by whether any activity resolves an intent built from a decrypted
        // action and URI, not by a package lookup, so any app handling that URI counts.
        boolean hasInstalledAlipay = false;

        Uri alipayUri = Uri.parse(StringCipher.decrypt(""));
        Intent alipayIntent = new Intent(
                StringCipher.decrypt(""), alipayUri);
        ComponentName componentName = alipayIntent.resolveActivity(context.getPackageManager());
        hasInstalledAlipay = componentName != null;

        return hasInstalledAlipay;
    }

    /**
     * Scans every activity on the device that matches the decrypted category and action, and
     * returns true on the first one whose packageName equals paramString; null arguments give
     * false.
     */
    public static boolean isLaunchApp(String paramString, Context paramContext) {
        if ((paramString != null) && (paramContext != null)) {
            Intent localIntent = new Intent();
            localIntent.addCategory(StringCipher.decrypt(""));

            localIntent.setAction(StringCipher.decrypt(""));

            List<ResolveInfo> localList = paramContext.getPackageManager().queryIntentActivities(localIntent, 0);
            if (localList != null) {
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext()) {
                    ActivityInfo localActivityInfo = ((ResolveInfo) localIterator.next()).activityInfo;
                    if ((localActivityInfo != null) && (localActivityInfo.packageName != null)) {
                        if (localActivityInfo.packageName.equals(paramString)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // 判断应该 前台运行情况
    @SuppressWarnings("deprecation")
    public static boolean isOnForeground(Context paramContext, String paramString) {
        // Like isActivityTop, but compares the top activity's package name and checks for an empty
        // list explicitly; exceptions and null arguments give false.
        if ((paramContext != null) && (null != paramString)) {
            try {
                ActivityManager localActivityManager = (ActivityManager) paramContext.getSystemService(StringCipher.decrypt(""));

                List<ActivityManager.RunningTaskInfo> localList = localActivityManager.getRunningTasks(1);
                if (!localList.isEmpty()) {
                    if (localList.get(0).topActivity.getPackageName().equals(paramString)) {
                        return true;
                    }
                }

            } catch (Exception localException) {
            }
        }

        return false;
    }
    /**
     * 判断是否开启 应用使用情况
     *
     * @param context
     * @return
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isOpenUsageState(Context context) {
        // Queries yearly usage buckets from exactly one calendar year ago until now. A null or
        // empty result is read as usage access being off, because the system returns no stats to a
        // caller without that access.
        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, -1);
        long beginTime = calendar.getTimeInMillis();
        List<UsageStats> queryUsageStats = AppUtils.queryUserState(context,UsageStatsManager.INTERVAL_YEARLY, beginTime, endTime);
        if (queryUsageStats == null || queryUsageStats.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns true at the first running app process whose pid equals the given one.
     */
    public static boolean isProcessAlive(Context context, int pid) {
        ActivityManager am = (ActivityManager)context.getSystemService(StringCipher.decrypt(""));
        List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo app : apps) {
            if(app.pid == pid) {
                return true;
            }
        }
        return false;
    }

    /***
     * 判断服务是否已经启动
     * @param context
     * @param serviceName
     * @return true 启动, false 未启动
     */
    public static boolean isServiceWorked(Context context, String serviceName) {
        // Checks at most 100 running services for one whose class name equals serviceName exactly,
        // so a fully qualified name is needed; the package is not compared.
        ActivityManager myManager = (ActivityManager) context.getApplicationContext().getSystemService(StringCipher.decrypt(""));
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(100);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service != null && runningService.get(i).service.getClassName().toString().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSmsApp(Context context, String AppePackageName) {
        if(AppePackageName == null || TextUtils.isEmpty(AppePackageName)) {
            return false;
        }
        boolean result = false;
        Intent mIntent = new Intent(StringCipher.decrypt(""), Uri.parse(StringCipher.decrypt("")));

            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> ResoleInfos = packageManager.queryIntentActivities(mIntent , PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveinfo : ResoleInfos) {
                if (resolveinfo.activityInfo == null || !AppePackageName.equals(resolveinfo.activityInfo.packageName)) {
                    continue;
                }
                LogUtils.logd(StringCipher.decrypt(""), resolveinfo.activityInfo.packageName);
                result = true;
                break;
            }
        return result;
    }

    /**
     * Starts the package's launch intent; a missing package or any failed start is caught and
     * reported as false.
     */
    public static boolean launchApp(Context paramContext, String paramString) {
        boolean isFlagBoolean = false;
        try {
            paramContext.startActivity(paramContext.getPackageManager().getLaunchIntentForPackage(paramString));
            isFlagBoolean = true;
        } catch (Exception localException) {
            localException.printStackTrace();
            return isFlagBoolean;
        }
        return isFlagBoolean;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static List<UsageStats> queryUserState(Context context, int interval, long beginTime, long endTime) {
        List<UsageStats> localList = null;
        try {
            UsageStatsManager localUsageStatsManager = (UsageStatsManager) context.getSystemService(StringCipher.decrypt(""));

            localList = localUsageStatsManager.queryUsageStats(interval, beginTime, endTime);
        } catch (Exception localException) {
        }

        return localList;
    }

    /**
     * A start that throws, for example with no matching activity, is logged and gives false. A
     * successful start delivers its result later to the activity's onActivityResult under
     * RequestCode.
     */
    public static boolean startActivityForResultSafely(Activity paramActivity,Intent paramIntent, int RequestCode)
    {
        boolean isFlagBoolean = true;
        try
        {
            paramActivity.startActivityForResult(paramIntent,RequestCode);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            isFlagBoolean = false;
        }
        return isFlagBoolean;
    }
    /**
     * True means startActivity returned, not that the target opened; any Exception is logged and
     * turned into false.
     */
    public static boolean startActivitySafely(Context paramContext, Intent paramIntent)
    {
        boolean isFlagBoolean = true;
        try
        {
            paramContext.startActivity(paramIntent);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            isFlagBoolean = false;
        }
        return isFlagBoolean;
    }


}
