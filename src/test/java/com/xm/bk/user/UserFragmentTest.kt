package com.xm.bk.user

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.ViewModelProvider
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.user.bean.UserInfo
import com.xm.bk.user.ui.fragment.UserFragment
import com.xm.bk.user.vm.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.UnsupportedEncodingException
import java.text.ParseException

/** The mine tab (/user/userFragment): login state, function list, days since sign-up, the sync switch. */
@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {

    private lateinit var fragment: UserFragment
    private lateinit var host: ActivityController<FragmentActivity>

    @Before
    fun setUp() {
        DefaultDataSeeder.clearLogin()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // the mine tab as MainActivity gets it, by its route
        fragment = ARouter.getInstance().build("/user/userFragment").navigation() as UserFragment
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun tearDown() {
        runCatching { host.destroy() } // the login dialog of the logged-out test stays broken
    }

    @Test
    fun theBooksAssetsAndCategoryEntriesOpenTheirRoutesAndStopAtTheHiddenPaths() {
        val binding = fragment.binding
        for (entry in listOf(binding.llBookManagement, binding.llAssetManagement, binding.llClassifyManagement)) {
            assertThrows(HandlerException::class.java) { entry.performClick() }
        }
    }

    @Test
    fun theMinePageShowsLoggedOutWithItsSixFunctions() {
        val binding = fragment.binding
        assertEquals(6, binding.layoutOther.functionList.adapter!!.itemCount)
        // the login text stays disabled: loadCachedUser stops at the DB's hidden name (DBManager.kt:21)
        assertFalse(binding.tvLogin.isEnabled)
        assertEquals(View.GONE, binding.tvNumberOfDay.visibility)
    }

    @Test
    fun aRestoredUserShowsButTheDaysCountStopsAtTheHiddenDatePattern() {
        val user = UserInfo().apply { name = "Ann"; ctime = "2026-01-01" }
        // the user LoginViewModel restores: UserFragment.bindUserInfo shows the name, then
        // DATE_FORMAT (dateFormat, hidden pattern) cannot parse ctime for the days count
        @Suppress("UNCHECKED_CAST")
        val restored = ViewModelProvider(fragment).get(LoginViewModel::class.java).userInfo as MutableLiveData<UserInfo>
        assertThrows(ParseException::class.java) { restored.value = user }
        assertEquals("Ann", fragment.binding.tvLogin.text.toString())
    }

    @Test
    fun theSyncSwitchAsksForLoginWhenLoggedOut() {
        val switch = fragment.binding.layoutDataManagement.syncSwitch
        assertFalse(switch.isChecked)
        switch.performClick()
        assertFalse(switch.isChecked)
        // the login dialog opens and stops at its hidden agreement text (spans at 6..12, UserLoginDialog.kt:64)
        assertThrows(IndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theSyncSwitchStartsCloudSyncWhenLoggedIn() {
        DefaultDataSeeder.saveLogin(1, "openid", "uid")
        // CloudSync.syncAll stops at BookSync's hidden charset
        assertThrows(UnsupportedEncodingException::class.java) {
            fragment.binding.layoutDataManagement.syncSwitch.performClick()
        }
    }
}
