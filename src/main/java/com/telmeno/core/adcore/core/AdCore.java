/*
 * Registers a receiver for package-installed broadcasts on the application held by AdCoreConfig,
 * at most once per process.
 */
package com.telmeno.core.adcore.core;

import android.content.Intent;
import android.os.Build;
import android.content.IntentFilter;

import android.content.Context;

/** SDK-wide setup steps. */
public class AdCore {

    private static AppInstallReceiver sInstallReceiver;

    /** Registers AppInstallReceiver for package installs, once. */
    public static synchronized void initDownloadReceiver() {
        // Returns quietly if a receiver is already registered or AdCoreConfig has not been
        // constructed yet, so a later call can still register.
        if (sInstallReceiver != null || AdCoreConfig.getApplication() == null) {
            return;
        }
        sInstallReceiver = new AppInstallReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        // From API 33 the overload taking RECEIVER_EXPORTED is used, since that flag exists there;
        // earlier versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            AdCoreConfig.getApplication().registerReceiver(sInstallReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            AdCoreConfig.getApplication().registerReceiver(sInstallReceiver, filter);
        }
    }
}
