/*
 * Robolectric tests that pass JSON actions to AdLaunchHelper.handleLaunch. The first installs a
 * fake package with a launcher activity and checks that a "launch_app" action opens it. The second
 * watches the default EventBus for WithdrawEvent codes while a "withdraw" action runs until its
 * expected exception.
 */
package com.telmeno.core.adcore.core.launch

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.telmeno.core.base.common.events.WithdrawEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchChainTest {

    /**
     * Subscriber that records each WithdrawEvent's what value in the order the events arrive.
     */
    class WithdrawEvents {
        val codes = mutableListOf<Int>()

        @Subscribe
        fun onEvent(event: WithdrawEvent) {
            codes.add(event.what)
        }
    }

    @Test
    fun appLaunchActionPassesTheEarlierHandlersAndOpensTheInstalledApp() {
        val app = RuntimeEnvironment.getApplication()
        val pkg = "com.example.advertised"
        val pm = shadowOf(app.packageManager)
        // The package needs an ApplicationInfo and a MAIN/LAUNCHER activity; without them the
        // package manager has no launch intent for it to resolve.
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        AdLaunchHelper.handleLaunch(app, """{"type":"launch_app","package":"$pkg"}""")

        // Only the package is checked, not the activity class.
        assertEquals(pkg, shadowOf(app).nextStartedActivity.component?.packageName)
    }

    @Test
    fun withdrawActionIsTakenByTheFirstHandlerAndStopsAtTheUnregisteredHostService() {
        val app = RuntimeEnvironment.getApplication()
        val events = WithdrawEvents()
        // Registered on the process-wide default bus. The finally block unregisters it even when
        // the call throws, so later tests do not reach it.
        EventBus.getDefault().register(events)
        try {
            // WithdrawManager posts "started", then its request needs IModuleSceneAdService for the host:
            // ModuleService.init is never called (its service class names are hidden), so the job stops there.
            assertThrows(NullPointerException::class.java) {
                AdLaunchHelper.handleLaunch(app, """{"type":"withdraw"}""")
            }
        } finally {
            EventBus.getDefault().unregister(events)
        }

        // Exactly one event, with what == 1, arrived before the throw, and nothing was started.
        assertEquals(listOf(1), events.codes)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
