package com.quavafen.template.module.main

import android.content.Intent
import android.view.View
import com.obraren.tool.utils.PreferenceUtils
import com.quavafen.template.R
import com.quavafen.template.StringCipher
import com.quavafen.template.app.TemplateApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartsThroughItsManifestAndShowsTheTabBar() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TemplateApplication)
        // the guide was shown on an earlier launch (its key is hidden, as NewUserGuideHelper's)
        PreferenceUtils.putBoolean(StringCipher.decrypt(""), false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_tab_bar).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_add).visibility)
        val splash: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.quavafen.template.module.launch.LaunchAdActivity", splash.component!!.className)
    }
}
