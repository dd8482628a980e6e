/*
 * Handles a broadcast whose intent data names a package, taken from the scheme-specific part of
 * the data URI. When the action matches, the work moves to a global worker thread, which clears
 * the pending install reminder, launches the app if the download recorder asks for it, and tells
 * both download managers the package is installed.
 */
package com.telmeno.core.adcore.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telmeno.core.adcore.ad.adsources.mustang.MustangDownloadManager;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringCipher;

import unnamed.AdDownloadManager;
import unnamed.DownloadRecorder;
import unnamed.InstallReminderManager;

public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Tracking runs before the null check, so every broadcast is recorded, including ones
        // ignored below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (context == null || intent == null || intent.getData() == null) {
            return;
        }
        if (StringCipher.decrypt("").equals(intent.getAction())) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    // For data such as package:com.example.app this yields com.example.app.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    InstallReminderManager.getInstance().reportAndRemovePending(packageName);
                    // The app is launched only for packages the recorder marked for auto-launch;
                    // the download managers are told either way.
                    if (DownloadRecorder.getInstance().shouldAutoLaunch(packageName)) {
                        AppUtils.launchApp(context, packageName);
                    }
                    AdDownloadManager.getInstance(context).onPackageInstalled(packageName);

                    MustangDownloadManager.getInstance(context).removeTask(packageName);
                }
            });
        }
    }
}
