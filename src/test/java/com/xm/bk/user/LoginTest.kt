/*
 * Drives WeChat sign-in and sign-out through Robolectric activities. The first test gives the
 * share API a signed-in WeChat profile, runs LoginViewModel.loginWithWeChat and drains the main
 * looper. It then expects exactly one more toast and no saved open id, and at the end resets the
 * signed-in profile to null. The second test saves a login, opens UserSettingActivity and clicks
 * logout, then drains the looper so the LogoutDialog fragment gets attached. It confirms that
 * dialog and expects the cached open id to be cleared and the activity to be finishing.
 */
package com.xm.bk.user

import androidx.fragment.app.FragmentActivity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.user.ui.activity.UserSettingActivity
import com.xm.bk.user.ui.dialog.LogoutDialog
import com.xm.bk.user.vm.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper

/** WeChat login (LoginViewModel over the Umeng stand-in) and logout (UserSettingActivity + LogoutDialog). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun weChatLoginStopsAtTheHiddenProfileKeys() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UMShareAPI.get(activity).setSignedIn(SHARE_MEDIA.WEIXIN, mapOf("openid" to "o1", "name" to "Ann"))
        // Counting up from the current total rather than from zero keeps the check true even when
        // toasts from earlier work are still recorded.
        val toasts = ShadowToast.shownToastCount()
        // the profile is read under hidden keys (LoginViewModel.kt:89-92): nothing is found, the error toast shows
        LoginViewModel(RuntimeEnvironment.getApplication()).loginWithWeChat(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertTrue(DefaultDataSeeder.getOpenId().isEmpty())
        UMShareAPI.get(activity).setSignedIn(SHARE_MEDIA.WEIXIN, null)
    }

    @Test
    fun logoutClearsTheCachedUserAndClosesTheSettings() {
        DefaultDataSeeder.saveLogin(1, "openid", "uid")
        val activity = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        activity.binding.tvLogout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the logout click attached no LogoutDialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LogoutDialog>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        assertTrue(DefaultDataSeeder.getOpenId().isEmpty())
        assertTrue(activity.isFinishing)
    }
}
