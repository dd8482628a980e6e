package com.xm.bk.user.ui.activity

import android.view.LayoutInflater
import com.blankj.utilcode.util.AppUtils
import com.telmeno.core.support.functions.SupportActions
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.user.databinding.ActivityAboutUsBinding
import com.xm.bk.user.util.buildNoticeText
import com.xm.bk.user.util.buildTipText
import com.xm.bk.user.util.copyPackageName
import com.xm.bk.user.util.showCopyQqDialog

class AboutUsActivity : BKBaseActivity<ActivityAboutUsBinding>() {
    override fun createBinding(layoutInflater: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun refreshData() {
    }

    override fun initData() {
    }

    override fun initView() {
        val appName = AppUtils.getAppName()
        binding.titleText.text = StringCipher.decrypt("") + appName
        binding.nameText.text = appName
        binding.versionText.text = StringCipher.decrypt("") + AppUtils.getAppVersionName()
        binding.contactLayout.tipText.text = buildTipText()
        binding.contactLayout.noticeText.text = buildNoticeText()

        initListeners()
    }

    private fun initListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.privacyPolicyLayout.setOnClickListener {
            SupportActions.launchPrivacyPolicy(this)
        }

        binding.userPolicyLayout.setOnClickListener {
            SupportActions.launchUserPolicy(this)
        }
        binding.contactLayout.tipText.setOnClickListener {
            copyPackageName()
        }
        binding.contactLayout.copyPackageButton.setOnClickListener {
            copyPackageName()
        }
        binding.contactLayout.copyQqButton.setOnClickListener {
            showCopyQqDialog(supportFragmentManager)
        }
        binding.contactLayout.noticeText.setOnClickListener {
            showCopyQqDialog(supportFragmentManager)
        }
    }
}
