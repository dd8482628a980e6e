/*
 * Builds the user profile screen, showing login state, the avatar, the name and a day count, along
 * with feature rows, preference switches and management entries. The login view model and the
 * LiveDataBus events both feed setLoggedIn and bindUserInfo, and the loggedIn field they keep
 * decides where the settings icon leads. Switch handlers flip stored preference flags or
 * FlagChecker, and the management rows only post bus messages or show messages. Function rows go
 * through FunctionAdapter, and the reminder row runs only after every permission in defaultItems
 * is granted.
 */
package com.xm.bk.user.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.permissionx.guolindev.PermissionX
import com.telmeno.core.support.functions.SupportFunctions
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.MessageExt
import com.tools.base.utils.ext.showToast
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.visible
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.user.R
import com.xm.bk.user.bean.UserInfo
import com.xm.bk.user.databinding.FragmentUserBinding
import com.xm.bk.user.ui.activity.AboutUsActivity
import com.xm.bk.user.ui.activity.CalendarRemindActivity
import com.xm.bk.user.ui.activity.UserSettingActivity
import com.xm.bk.user.ui.adapter.FunctionAdapter
import com.xm.bk.user.ui.dialog.ContactUsDialog
import com.xm.bk.user.ui.dialog.UserLoginDialog
import com.xm.bk.user.util.ONE_DAY_MILLIS
import com.xm.bk.user.util.dateFormat
import com.xm.bk.user.util.defaultItems
import com.xm.bk.user.vm.LoginViewModel
import com.xm.bk.user.vm.MineViewModel
import com.xm.bk.user.vm.RemindViewModel
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.bucket.ToolBootstrap
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.PreferenceUtils
import java.util.Date
import unnamed.CloudSync
import unnamed.FlagChecker
import unnamed.StatisticsReporter

@Route(path = "/user/userFragment")
class UserFragment : AbstractFragment<FragmentUserBinding>() {

	/**
	 * Both view models are scoped to this fragment, unlike the RemindViewModel, which is fetched
	 * from the host activity.
	 */
	private val mineViewModel: MineViewModel by viewModels()
	private val loginViewModel: LoginViewModel by viewModels()
	/**
	 * Set only by setLoggedIn and read by onSettingsClick to choose between the settings page and
	 * the login dialog.
	 */
	private var loggedIn = false

	private fun initOtherFunction() {
		val itemAdapter = FunctionAdapter()
		itemAdapter.onItemClickListener = { data ->
			when (data.type) {
				FunctionAdapter.FunctionType.REMIND -> requestPermissionAndRun(
					requireActivity(),
					{
						// The default reminder is added only once, when the template value matches
						// and the stored flag is still unset (it defaults to true). Writing false
						// afterwards makes every later tap open CalendarRemindActivity instead.
						if (StringCipher.decrypt("") == ToolBootstrap.getTemplateValue() && PreferenceUtils.getBoolean(
								StringCipher.decrypt(""), true
							)
						) {
							val viewModel =
								ViewModelProvider(requireActivity()).get(RemindViewModel::class.java)
							viewModel.autoAddDefaultRemind()
							showToast(StringCipher.decrypt(""))

							//添加默认提醒完成后，就更新一下sp值
							PreferenceUtils.putBoolean(StringCipher.decrypt(""), false)
						} else {
							CalendarRemindActivity.start(requireContext())
						}
					}, {
						// Runs when any permission in defaultItems is denied, so a partial grant
						// also ends up here.
						ToastUtils.showShort(StringCipher.decrypt(""))
					}
				)

				FunctionAdapter.FunctionType.FEEDBACK -> {
					SupportFunctions.openFeedback(requireContext())
				}


				FunctionAdapter.FunctionType.GRADE -> goToAppMarket()

				FunctionAdapter.FunctionType.ABOUT_US -> {
					requireContext().startActivity(Intent(requireContext(), AboutUsActivity::class.java))
				}

				FunctionAdapter.FunctionType.CONTACT -> {
					ContactUsDialog.show(childFragmentManager)
				}

				FunctionAdapter.FunctionType.PRIVACY -> {
					SupportFunctions.openPrivacy(context, null)
				}

				else -> Unit
			}
		}

		binding.layoutOther.functionList.layoutManager = LinearLayoutManager(requireContext())
		binding.layoutOther.functionList.adapter = itemAdapter
	}


	/**
	 * 跳转到 应用市场
	 */
	private fun goToAppMarket() {
		try {
			// The URI is a decrypted prefix followed by this app's package name, so the market
			// opens on this app's own page.
			val uri = Uri.parse(StringCipher.decrypt("") + requireContext().packageName)
			val intent = Intent(StringCipher.decrypt(""))
			intent.data = uri
			startActivity(intent)
		} catch (e: Exception) {
			// startActivity throws when no installed app handles the intent, so the user gets a
			// toast instead of a crash.
			e.printStackTrace()
			showToast(StringCipher.decrypt(""))
		}
	}

	/**
	 * 绑定数据
	 */
	private fun bindUserInfo(data: UserInfo) {
		Glide.with(this).load(data.iconUrl)
			.apply(RequestOptions.bitmapTransform(CircleCrop()))
			.into(binding.ivUserAvatar)
		binding.tvLogin.text = data.name
		// If ctime does not parse, the avatar and name are already set but tvNumberOfDay keeps
		// whatever visibility it had.
		val time = dateFormat.parse(data.ctime) ?: return

		// Integer division truncates, and the added one counts the first day. For example, 1.5
		// times ONE_DAY_MILLIS since ctime gives 1 + 1 = 2, and a ctime of right now shows 1.
		val day = ((Date(System.currentTimeMillis()).time - time.time) / ONE_DAY_MILLIS).toInt() + 1
		binding.tvNumberOfDay.text = StringCipher.decrypt("") + day + ""
		binding.tvNumberOfDay.visible()
	}

	@SuppressLint("SetTextI18n")
	private fun setLoggedIn(loggedIn: Boolean) {
		this.loggedIn = loggedIn
		// The name view is clickable only while logged out, so tapping it opens the login dialog
		// only in that state.
		binding.tvLogin.isEnabled = !loggedIn
		// Logging in changes nothing else here; the avatar, name and day count come from
		// bindUserInfo.
		if (!loggedIn) {
			Glide.with(this).load(R.drawable.mine_icon_default_avatar)
				.apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.ivUserAvatar)
			binding.tvLogin.text = StringCipher.decrypt("")
			binding.tvNumberOfDay.gone()
		}
	}


	@SuppressLint("CheckResult")
	private fun requestPermissionAndRun(
		activity: FragmentActivity,
		onSuccess: () -> Unit,
		onReject: () -> Unit
	) {
		PermissionX.init(activity).permissions(defaultItems).request { allGranted, grantedList, deniedList ->
			onPermissionResult(onSuccess, onReject, allGranted, grantedList, deniedList)
		}
	}

	private inline fun onPermissionResult(
		onSuccess: () -> Unit,
		onReject: () -> Unit,
		allGranted: Boolean,
		grantedList: List<@JvmSuppressWildcards String>,
		deniedList: List<@JvmSuppressWildcards String>
	) {
		// Only allGranted decides the branch, and the granted and denied lists are not read.
		if (allGranted) {
			onSuccess()
		} else {
			onReject()
		}
	}

	override fun reset() {
	}

	override fun initData() {
		// loginState drives the enabled state and the placeholder, and userInfo fills in the
		// profile. Both observe with the fragment as owner.
		loginViewModel.loginState.observe(this) { isLogin ->
			setLoggedIn(isLogin)
		}
		loginViewModel.userInfo.observe(this) { userInfo -> bindUserInfo(userInfo) }
		LiveDataBus.observe(
			StringCipher.decrypt(""),
			this,
			UserInfo::class.java,
		) { userInfo ->
			setLoggedIn(true)
			// setLoggedIn(true) runs first, so the name view is disabled before bindUserInfo
			// overwrites its text.
			bindUserInfo(userInfo)
		}

		LiveDataBus.observeString(
			StringCipher.decrypt(""),
			this
		) { setLoggedIn(false) }
		// Keeps the name view unclickable until a login state arrives.
		binding.tvLogin.isEnabled = false

		// Called after all observers are registered, so the cached user reaches the bindings set
		// up above.
		loginViewModel.loadCachedUser()
	}

	override fun initView() {
		//默认显示未登录状态
		setLoggedIn(false)

		initOtherFunction()

		bindClickListeners()

		//设置初始化开关
		binding.layoutDataManagement.syncSwitch.isChecked =
			PreferenceUtils.getBoolean(
				StringCipher.decrypt(""),
				false
			)

		// The switch states are read back from storage, so the UI matches the persisted values
		// each time the view is built.
		binding.layoutBillPreference.hideCategorySwitch.isChecked = FlagChecker.isEnabled()

		binding.layoutBillPreference.quickSwitch.isChecked = PreferenceUtils.getBoolean(
			StringCipher.decrypt(""),
			false
		)
	}


	override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentUserBinding {
		return FragmentUserBinding.inflate(inflater)
	}

	private fun bindClickListeners() {
		binding.tvLogin.setOnClickListener { onNameClick(it) }
		binding.ivSetting.setOnClickListener { onSettingsClick(it) }
		binding.llBookManagement.setOnClickListener { onBookManagementClick(it) }
		binding.llBudgetManagement.setOnClickListener { onBudgetManagementClick(it) }
		binding.llAssetManagement.setOnClickListener { onAssetManagementClick(it) }
		binding.layoutDataManagement.syncSwitch.setOnClickListener { onSyncSwitchClick(it) }
		binding.layoutBillPreference.quickSwitch.setOnClickListener { onQuickSwitchClick(it) }
		binding.layoutBillPreference.hideCategorySwitch.setOnClickListener { onHideCategorySwitchClick(it) }
		binding.llClassifyManagement.setOnClickListener { onCategoryManagementClick(it) }
		binding.ivUserAvatar.setOnClickListener { onAvatarClick(it) }
		binding.layoutBillPreference.template.setOnClickListener { onTemplateClick(it) }
	}

	private fun onAvatarClick(view: View) {
		// An empty openId means no bound account. Once bound, tapping the avatar does nothing.
		if (DefaultDataSeeder.getOpenId().isEmpty()) {
			UserLoginDialog.show(childFragmentManager)
		}
	}


	private fun onNameClick(view: View) {
		UserLoginDialog.show(childFragmentManager)
	}

	private fun onSettingsClick(view: View) {

		// 在设置页
		// 1、未登录跳转登录界面
		// 2、已登录状态，跳转至用户设置页面
		if (loggedIn) {
			UserSettingActivity.start(requireContext())
			//已经绑定了账户
		} else {
			//未绑定账户
			UserLoginDialog.show(childFragmentManager)
		}
	}

	private fun onBudgetManagementClick(view: View) {
		// Only posts on the bus; whatever observes that key does the work.
		LiveDataBus.post(StringCipher.decrypt(""), "")
	}

	private fun onAssetManagementClick(view: View) {
		MessageExt.show(StringCipher.decrypt(""))
	}

	private fun onTemplateClick(view: View) {
		// Posts the same key and value as onHideCategorySwitchClick, so both trigger the same
		// listener.
		LiveDataBus.postInt(StringCipher.decrypt(""), 1)
	}

	private fun onCategoryManagementClick(view: View) {
		MessageExt.show(StringCipher.decrypt(""))
		StatisticsReporter.reportEvent(StringCipher.decrypt(""))
	}

	private fun onBookManagementClick(view: View) {
		MessageExt.show(StringCipher.decrypt(""))
	}

	private fun onSyncSwitchClick(view: View) {
		// The stored flag is read, not the switch state; the click has already toggled the switch
		// before this runs.
		val canSync =
			PreferenceUtils.getBoolean(StringCipher.decrypt(""), false)

		if (!canSync) {
			// Turning sync on without an account puts the switch back off and asks the user to log
			// in, leaving the stored flag unchanged.
			if (DefaultDataSeeder.getOpenId().isEmpty()) {
				//还原UI
				binding.layoutDataManagement.syncSwitch.isChecked = false
				//去登陆
				UserLoginDialog.show(childFragmentManager)
				return
			} else {
				// A full sync runs only when sync is being turned on; turning it off skips this
				// and just clears the flag.
				CloudSync.syncAll()
			}
		}
		PreferenceUtils.putBoolean(
			StringCipher.decrypt(""), !canSync
		)
	}

	private fun onQuickSwitchClick(view: View) {
		val quickEnabled = PreferenceUtils.getBoolean(
			StringCipher.decrypt(""), false
		)
		// Inverts the stored value rather than copying isChecked, so the two stay in step only
		// while they start equal.
		PreferenceUtils.putBoolean(
			StringCipher.decrypt(""), !quickEnabled
		)
	}

	private fun onHideCategorySwitchClick(view: View) {
		// Here the switch's post-click checked state is stored directly, then the bus tells
		// listeners to refresh.
		FlagChecker.setEnabled(binding.layoutBillPreference.hideCategorySwitch.isChecked)
		LiveDataBus.postInt(StringCipher.decrypt(""), 1)
	}


}
