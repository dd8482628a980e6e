/*
 * Injects AddTemplateActivity's template field by reading a serializable extra from the launching
 * intent, after fetching ARouter's SerializationService. The target must be an
 * AddTemplateActivity, or the cast throws.
 */
package com.xm.bk.bill.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.bean.TemplateDetailBean

class `AddTemplateActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddTemplateActivity
        substitute.template = substitute.intent.getSerializableExtra(StringCipher.decode("")) as TemplateDetailBean?
    }

}
