/*
 * Reads each extra from the activity's intent under a ciphered key. The three objects come from
 * getSerializableExtra and are cast to their bean types, while the two strings are read from the
 * extras Bundle. A missing object extra sets its field to null, but a missing string, or no extras
 * at all, leaves that field's current value.
 */
package com.xm.bk.bill.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity

// Fills the @Autowired fields of AddBillActivity from its intent extras.
class `AddBillActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * The target must be an AddBillActivity; any other type makes the cast throw.
   */
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity = target as AddBillActivity
    activity.billDetail = activity.intent.getSerializableExtra(StringCipher.decrypt("")) as BillDetailBean?
    activity.asset = activity.intent.getSerializableExtra(StringCipher.decrypt("")) as AssetEntity?
    activity.template = activity.intent.getSerializableExtra(StringCipher.decrypt("")) as TemplateDetailBean?
    activity.sourceType = if (activity.intent.extras == null) activity.sourceType
    else activity.intent.extras!!.getString(StringCipher.decrypt(""), activity.sourceType)
    activity.sourceId = if (activity.intent.extras == null) activity.sourceId
    else activity.intent.extras!!.getString(StringCipher.decrypt(""), activity.sourceId)
  }
}
