/*
 * Shows an about screen whose initView fills the title, name and version labels from AppUtils and
 * the contact texts from buildTipText and buildNoticeText, then wires click listeners. The back
 * button finishes the activity, the two policy rows hand off to SupportActions, and the contact
 * rows call copy helpers. refreshData and initData stay empty, so all setup runs in initView.
 */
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
import com.xm.bk.user.util.copyQQ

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
        // Title and version are each a StringCipher.decrypt result followed by the app value,
        // while nameText gets the bare app name.
        binding.titleText.text = StringCipher.decrypt("") + appName
        binding.nameText.text = appName
        binding.versionText.text = StringCipher.decrypt("") + AppUtils.getAppVersionName()
        binding.contactLayout.email.text = buildTipText()
        binding.contactLayout.qq.text = buildNoticeText()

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
        // The email label and its copy button share one action, as do the QQ label and its copy
        // button below.
        binding.contactLayout.email.setOnClickListener {
            copyPackageName()
        }
        binding.contactLayout.copyEmail.setOnClickListener {
            copyPackageName()
        }
        binding.contactLayout.copyQq.setOnClickListener {
            copyQQ(supportFragmentManager)
        }
        binding.contactLayout.qq.setOnClickListener {
            copyQQ(supportFragmentManager)
        }
    }
}
