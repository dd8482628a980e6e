/*
 * Handles WeChat sign-in and the cached user for the UI through two LiveData values.
 * loadCachedUser runs on TaskRunner: it reads the stored openId from DefaultDataSeeder, looks up
 * the matching user row and posts a UserInfo and a login flag. loginWithWeChat fetches the WeChat
 * profile through UMShareAPI and passes it to parseUserInfo. That hands the fields to
 * WeChatLoginHelper.login, whose success callback runs saveUserInfo to insert or reuse the row,
 * record the login, post the info and start CloudSync.syncAll. logoutWeChat removes the
 * authorization, and LogoutAuthListener clears the stored login before calling back.
 */
package com.xm.bk.user.vm

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.showToast
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.UserEntity
import com.xm.bk.user.bean.UserInfo
import com.obraren.tool.utils.TaskRunner
import unnamed.CloudSync
import unnamed.WeChatLoginHelper

/**
 * 登录与账户管理 ViewModel，负责微信登录流程、用户信息缓存与同步
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Written only inside this class with postValue, which accepts writes from any thread,
     * including inside the TaskRunner blocks; callers observe userInfo.
     */
    private val mutableUserInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> get() = mutableUserInfo

    /**
     * True when a non-empty openId is cached and false when none is; the WeChat login path in this
     * class never updates it.
     */
    private val mutableLoginState = MutableLiveData<Boolean>()
    val loginState: LiveData<Boolean> get() = mutableLoginState

    /** 根据缓存的 openId 从本地数据库恢复用户信息 */
    fun loadCachedUser() {
        TaskRunner.execute {
            val db = DBManager.getDatabase(getApplication())
            val userDao = db.userDao()

            val cachedOpenId = DefaultDataSeeder.getOpenId()

            if (cachedOpenId.isNotEmpty()) {
                val existList = userDao.findByWechatId(cachedOpenId)
                // When several rows share the openId the first returned row is used; when none
                // match, userInfo is left unchanged.
                if (existList.isNotEmpty()) {
                    val entity = existList[0]
                    val info = UserInfo().apply {
                        openId = cachedOpenId
                        uid = entity.serverUserId
                        iconUrl = entity.iconUrl
                        name = entity.name
                        wxNickname = entity.wxName
                        sex = entity.sex
                        ctime = entity.ctime
                    }
                    mutableUserInfo.postValue(info)
                }
                // Reported true whenever an openId is cached, even if no row matched, so
                // loginState can be true while userInfo was never posted.
                mutableLoginState.postValue(true)
            } else {
                mutableLoginState.postValue(false)
            }
        }
    }

    /** 拉起微信授权并获取用户信息 */
    fun loginWithWeChat(activity: Activity) {
        val platform = UMShareAPI.get(activity)
        val weixin = SHARE_MEDIA.WEIXIN
        // Without the WeChat app installed, no authorization is started and only a toast is shown.
        if (platform.isInstall(activity, weixin)) {
            platform.getPlatformInfo(activity, weixin, object : UMAuthListener {
                override fun onStart(media: SHARE_MEDIA?) {}

                override fun onComplete(media: SHARE_MEDIA?, action: Int, info: MutableMap<String, String>?) {
                    // A null profile map is handled the same way as a cancel or an error.
                    info?.let { parseUserInfo(it) } ?: showLoginError()
                }

                override fun onCancel(media: SHARE_MEDIA?, action: Int) {
                    showLoginError()
                }

                override fun onError(media: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                    showLoginError()
                }
            })
        } else {
            showToast(StringCipher.decrypt(""))
        }
    }

    /** 解析微信返回的键值对并登录 */
    private fun parseUserInfo(info: MutableMap<String, String>) {
        val openId = info[StringCipher.decrypt("")]
        val headImg = info[StringCipher.decrypt("")] ?: ""
        val userName = info[StringCipher.decrypt("")] ?: ""
        val wxName = info[StringCipher.decrypt("")]

        // openId and wxName are required, while a missing image or user name falls back to an
        // empty string instead of failing.
        if (wxName != null && openId != null) {
            // On success the helper's UserInfo goes to saveUserInfo, and its failure path reuses
            // the same error toast.
            WeChatLoginHelper.login(wxName, openId, headImg, userName, { userInfo -> saveUserInfo(userInfo) }, this@LoginViewModel::showLoginError)
        } else {
            showLoginError()
        }
    }

    /** 持久化用户信息到本地数据库，并触发同步 */
    private fun saveUserInfo(info: UserInfo) {
        TaskRunner.execute {
            val db = DBManager.getDatabase(getApplication())
            val userDao = db.userDao()
            val existList = userDao.findByWechatId(info.openId)

            // On the first login for this openId the row is inserted and then read back, which
            // gives the row id that the database assigned and saveLogin needs.
            if (existList.isEmpty()) {
                userDao.insert(UserEntity(info.openId, info.uid, info.iconUrl, info.name, info.wxNickname, info.sex, info.ctime))
                val newList = userDao.findByWechatId(info.openId)
                // If the read-back finds nothing, the login record is skipped, but the info is
                // still posted and sync still starts.
                if (newList.isNotEmpty()) {
                    DefaultDataSeeder.saveLogin(newList[0].rowId, info.openId, info.uid)
                }
            } else {
                DefaultDataSeeder.saveLogin(existList[0].rowId, info.openId, info.uid)
            }

            mutableUserInfo.postValue(info)
            // Sync starts only after the login record has been written earlier in this same block.
            CloudSync.syncAll()
        }
    }

    private fun showLoginError() {
        showToast(StringCipher.decrypt(""))
    }

    /** 登出授权回调，清除本地缓存后通知调用方 */
    class LogoutAuthListener(private val callback: () -> Unit) : UMAuthListener {
        override fun onStart(media: SHARE_MEDIA?) {}

        /**
         * Only a completed deauthorization clears the stored login and runs the callback; cancel
         * and error do neither.
         */
        override fun onComplete(media: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
            DefaultDataSeeder.clearLogin()
            callback.invoke()
        }

        override fun onCancel(media: SHARE_MEDIA?, action: Int) {}

        override fun onError(media: SHARE_MEDIA?, action: Int, throwable: Throwable?) {}
    }

    /** 注销微信授权并清除本地缓存 */
    fun logoutWeChat(activity: Activity, onLogout: () -> Unit) {
        // onLogout is never called directly and reaches the caller only through
        // LogoutAuthListener.onComplete.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, LogoutAuthListener(onLogout))
    }
}
