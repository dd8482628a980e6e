/*
 * Binds bill records into rows that show the category name and icon, a prefixed amount, an
 * optional remark and an optional asset name. Category text and icon come from
 * CategoryDisplayHelper, and the other fields are read straight from BillDetailBean.
 */
package com.xm.bk.budget.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.xm.bk.budget.R
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.bean.BillDetailBean
import java.text.DecimalFormat
import unnamed.AssetTypeLabels
import unnamed.CategoryDisplayHelper

class AssetInnerAdapter(val list: MutableList<BillDetailBean>) :
    BaseQuickAdapter<BillDetailBean, BaseViewHolder>(R.layout.item_asset_inner, list) {
    private val decimalFormat = DecimalFormat(StringCipher.decrypt(""))

    override fun convert(holder: BaseViewHolder, item: BillDetailBean) {
        holder.setText(R.id.tv_category, CategoryDisplayHelper.getBillCategoryName(item))
        CategoryDisplayHelper.bindBillCategory(item, holder.getView<CategoryView>(R.id.iv_icon))
        // The amount prefix is one of two StringCipher texts, picked by whether categoryType
        // equals the EXPENSE value.
        holder.setText(
            R.id.tv_amount, StringCipher.decrypt(
                if (item.categoryType == AssetTypeLabels.CategoryType.EXPENSE.value) "" else ""
            ) + decimalFormat.format(item.amount)
        )
        // Both branches set visibility explicitly because a recycled holder keeps the state left
        // by the previous bill.
        if (item.desc.isNotEmpty()) {
            holder.setText(R.id.tv_remark, item.desc)
            holder.setVisible(R.id.tv_remark, true)
        } else {
            holder.setGone(R.id.tv_remark, true)
        }
        // A bill without assetId hides the asset line even if assetName is set.
        if (item.assetId == null) {
            holder.setGone(R.id.tv_assets_name, true)
        } else {
            holder.setVisible(R.id.tv_assets_name, true)
            holder.setText(R.id.tv_assets_name, item.assetName)
        }
    }
}
