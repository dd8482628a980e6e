package com.xm.bk

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * blankj Utils set up on the main thread before a screen opens, as utilcodex's UtilsFileProvider does at start on a
 * device (AAR manifests are not merged in this build; the view models reach Utils.getApp() first from a background
 * thread, where its lifecycle helper can't start). The rest of the app's start runs in TemplateApplication.
 */
fun startApp() {
    com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
}

/** Runs the main looper until [done] holds (background work posts its results there). */
fun idleUntil(timeoutMillis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
