/*
 * Shows the signed-in user's profile: avatar, nicknames, sex, id, and how many days since the
 * account was created. It also offers logout. initView first fills both avatar views with the
 * default image. initData attaches the userInfo observer, then calls loadCachedUser so the cached
 * user fills every field. Logout goes through LogoutDialog, and on confirm the logoutWeChat
 * callback posts a LiveDataBus event and then closes the screen.
 */
package com.xm.bk.user.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.user.R
import com.xm.bk.user.databinding.ActivityUserSettingBinding
import com.xm.bk.user.ui.dialog.LogoutDialog
import com.xm.bk.user.util.ONE_DAY_MILLIS
import com.xm.bk.user.util.dateFormat
import com.xm.bk.user.util.dateTimeFormat
import com.xm.bk.user.vm.LoginViewModel
import com.obraren.tool.core.bus.LiveDataBus
import java.util.Date

class UserSettingActivity : BKBaseActivity<ActivityUserSettingBinding>() {

    private val viewModel by viewModels<LoginViewModel>()

    override fun initData() {
        viewModel.userInfo.observe(this) {
            // 头像
            loadAvatar(it.iconUrl, binding.avatar)
            // The same URL feeds both the header avatar and the change-avatar row.
            loadAvatar(it.iconUrl, binding.changeAvatar)
            // 昵称
            binding.tvNick.text = it.name
            binding.tvWxNick.text = it.wxNickname
            binding.tvChangeNick.text = it.name
            // 性别
            binding.tvSex.text = when (it.sex) {
                1 -> StringCipher.decrypt("")
                2 -> StringCipher.decrypt("")
                else -> StringCipher.decrypt("")
            }
            // 用户ID
            binding.tvId.text = it.uid
            // 今天第几天
            try {
                // A ctime that cannot be parsed throws and is swallowed by the catch below, which
                // leaves tvDay unchanged. A null result is skipped.
                val ctime = dateFormat.parse(it.ctime)
                if (ctime != null) {
                    val date = Date(System.currentTimeMillis())
                    // Integer division floors the elapsed time and +1 counts the creation day
                    // itself. With ONE_DAY_MILLIS as D, an elapsed time of 1.5·D gives 1, so day
                    // 2. A few minutes gives 0, so day 1.
                    val day = ((date.time - ctime.time) / ONE_DAY_MILLIS).toInt() + 1
                    // Parsing uses dateFormat but display uses dateTimeFormat, so the shown date
                    // can differ in form from the stored ctime.
                    binding.tvDay.text = "${StringCipher.decrypt("")}${dateTimeFormat.format(ctime)}${StringCipher.decrypt("")}${day}"
                }
            } catch (e: Exception) {

            }
        }

        // Runs after the observer is attached, so the cached user is rendered through the block
        // above.
        viewModel.loadCachedUser()
        binding.tvLogout.setOnClickListener {
            LogoutDialog.show(supportFragmentManager, object : LogoutDialog.ActionListener {
                override fun onConfirm() {
                    viewModel.logoutWeChat(this@UserSettingActivity) {
                        // The event is posted before finish so that its subscribers learn of the
                        // logout.
                        LiveDataBus.post(StringCipher.decrypt(""), "")
                        finish()
                    }
                }

                override fun onCancel() {

                }
            })
        }
    }

    override fun initView() {
        // An empty url selects the bundled default avatar, which stays until userInfo supplies a
        // real one.
        loadAvatar("", binding.avatar)
        loadAvatar("", binding.changeAvatar)
        binding.back.setOnClickListener { finish() }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityUserSettingBinding {
        return ActivityUserSettingBinding.inflate(inflater)
    }

    override fun onRetry() {
        // 无操作
    }

    /**
     * Both branches crop to a circle. Only the source changes, from the drawable when url is empty
     * to the remote URL otherwise.
     */
    private fun loadAvatar(url: String, imageView: ImageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(this)
                .load(R.drawable.mine_icon_default_avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        } else {
            Glide.with(this)
                .load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserSettingActivity::class.java))
        }
    }
}
