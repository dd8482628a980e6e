/*
 * Fills AssetsDetailActivity's asset field: inject looks up the router's serialization service,
 * casts the target to that activity and reads a serializable extra from its intent.
 */
package com.xm.bk.budget.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.xm.bookkeeping.model.db.entity.AssetEntity

class `AssetsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: AssetsDetailActivity = `object` as AssetsDetailActivity
        // The nullable cast leaves asset null when the extra is missing.
        substitute.asset =
            substitute.intent.getSerializableExtra(StringCipher.decrypt("")) as AssetEntity?
    }
}
