/*
 * Lists categories with name and logo, highlighting the one row whose position equals
 * selectedPosition.
 */
package com.xm.bk.budget.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xm.bk.budget.R
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bookkeeping.model.db.entity.CategoryEntity

class CategoryAdapter(data: MutableList<CategoryEntity>) :
    BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_category, data) {
    /**
     * -1 matches no row, so no row is highlighted; changing this value does not rebind rows, so
     * the affected positions must be notified.
     */
    var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
        item.name?.let { holder.setText(R.id.tv_name, it) }
        holder.getView<CategoryView>(R.id.iv_logo).setCategory(item.icon, item.iconBg, holder.absoluteAdapterPosition == selectedPosition)
    }
}
