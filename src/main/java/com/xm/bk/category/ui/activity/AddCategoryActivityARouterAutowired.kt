/*
 * Copies the route extras of AddCategoryActivity into its fields when ARouter injects it: the
 * parent id, the parent name, the category type, the category being edited and an initial name.
 */
package com.xm.bk.category.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bookkeeping.model.db.entity.CategoryEntity

class `AddCategoryActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AddCategoryActivity
    // Each of the other fields keeps its current value when its extra is absent. category alone is
    // always overwritten, and it becomes null without a category extra.
    substitute.parentCategoryId = substitute.intent.getLongExtra("parentCategoryId", substitute.parentCategoryId)
    // An intent without extras has null extras; the elvis operator then keeps the field as it was.
    substitute.parentCategoryName = substitute.intent.extras?.getString("parentCategoryName", substitute.parentCategoryName) ?: substitute.parentCategoryName
    substitute.categoryType = substitute.intent.getIntExtra("categoryType", substitute.categoryType)
    substitute.category = substitute.intent.getSerializableExtra("category") as CategoryEntity?
    substitute.initialName = substitute.intent.extras?.getString("initialName", substitute.initialName) ?: substitute.initialName
  }
}
