/*
 * Copies two values from a CategoryFragment's arguments Bundle into its @Autowired fields when
 * ARouter injects it.
 */
package com.xm.bk.category.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher

class `CategoryFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CategoryFragment
    // arguments!! throws if the fragment has no Bundle. A missing key gives 0 from getInt and 0L
    // from getLong, which overwrites the -1L default of parentId.
    substitute.categoryType = substitute.arguments!!.getInt(StringCipher.decrypt(""))
    substitute.parentId = substitute.arguments!!.getLong(StringCipher.decrypt(""))
  }
}
