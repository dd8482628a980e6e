/*
 * Holds the ARouter injector for BillDetailActivity. inject casts the target to that activity and
 * reads the bill from a serializable intent extra under a decrypted key. If the extra is absent,
 * the field is set to null.
 */
package com.xm.bk.bill.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.bean.BillDetailBean

class `BillDetailActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than BillDetailActivity makes this cast throw.
    val substituteTarget = target as BillDetailActivity
    substituteTarget.billDetail = substituteTarget.intent.getSerializableExtra(StringCipher.decrypt("")) as BillDetailBean?
  }
}
