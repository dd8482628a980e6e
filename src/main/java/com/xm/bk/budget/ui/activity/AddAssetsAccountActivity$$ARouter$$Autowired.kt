package com.xm.bk.budget.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injector ARouter looks up for AddAssetsAccountActivity: the int extra of its route entry, "assetType". */
class `AddAssetsAccountActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddAssetsAccountActivity
        substitute.assetType = substitute.intent.getIntExtra("assetType", substitute.assetType)
    }
}
