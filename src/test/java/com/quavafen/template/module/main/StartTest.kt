/*
 * Robolectric tests of the app's start path. They check that the launcher intent opens
 * MainActivity with its tab bar and then the splash, that ARouter routes carry their extras to
 * activities and fragments, and that the splash finishes after StartupView.SHOW_MILLIS.
 */
package com.quavafen.template.module.main

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.module.launch.widgets.StartupView
import android.view.View
import com.obraren.tool.utils.PreferenceUtils
import com.quavafen.template.R
import com.quavafen.template.StringCipher
import com.quavafen.template.app.TemplateApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartsThroughItsManifestAndShowsTheTabBar() {
        val app = RuntimeEnvironment.getApplication()
        // Confirms the manifest's application class is the one the launch path runs in.
        assertTrue(app is TemplateApplication)
        // the guide was shown on an earlier launch (its key is hidden, as NewUserGuideHelper's)
        PreferenceUtils.putBoolean(StringCipher.decrypt(""), false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() runs the activity through create, start and resume, so the views checked below
        // are already inflated.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_tab_bar).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_add).visibility)
        // Reading the next started activity takes it off the activity's queue, so the splash must
        // be the first activity MainActivity started.
        val splash: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.quavafen.template.module.launch.LaunchAdActivity", splash.component!!.className)
        // created again from saved state, as after a rotation: the splash is not opened again
        Robolectric.buildActivity(MainActivity::class.java, launch).create(Bundle())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun splashOpensByItsRouteWithExtrasAndClosesAfterItsTime() {
        val app = RuntimeEnvironment.getApplication()
        // Navigating with the application context makes the started intent show up on the
        // application's shadow.
        ARouter.getInstance().build("/launch/LaunchAdActivity").withString("from", "test").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("test", intent.getStringExtra("from"))

        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        assertFalse(splash.isFinishing)
        // Advances the main looper's clock by exactly the splash's display time so that its
        // delayed finish runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartupView.SHOW_MILLIS))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun fragmentRouteCarriesItsArguments() {
        val fragment = ARouter.getInstance().build("/books/booksFragment").withString("from", "test").navigation()
        // The extra given to the route must arrive as the fragment's arguments.
        assertEquals("test", (fragment as androidx.fragment.app.Fragment).arguments!!.getString("from"))
    }

    @Test
    fun firstLaunchGuideStopsAtItsHiddenColourAfterMarkingItselfShown() {
        // CommonApplication wrote a Long under the same hidden key: the Boolean read gives its default (first launch)
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            // The first-launch setup is expected to throw this exception partway through.
            Robolectric.buildActivity(MainActivity::class.java).setup()
        }
        // The default true means this passes only if a false was stored under the key before the
        // throw.
        assertFalse(PreferenceUtils.getBoolean(StringCipher.decrypt(""), true))
    }
}
