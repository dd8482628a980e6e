/*
 * Binds each BillDetailBean in a list to one row. The category name and icon come from
 * CategoryDisplayHelper, and the amount is prefixed according to whether the bill is an expense.
 * The note and account name are shown only when present.
 */
package com.xm.bk.bill.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.xm.bk.bill.R
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.bean.BillDetailBean
import unnamed.AssetTypeLabels
import unnamed.CategoryDisplayHelper
import java.text.DecimalFormat

class BillInnerAdapter(val items: MutableList<BillDetailBean>) :
    BaseQuickAdapter<BillDetailBean, BaseViewHolder>(R.layout.adapter_bill_inner, items) {
    /**
     * A single formatter is built per adapter and reused for every row.
     */
    private val formatter = DecimalFormat(StringCipher.decrypt(""))
    override fun convert(holder: BaseViewHolder, item: BillDetailBean) {
        holder.setText(R.id.tv_category, CategoryDisplayHelper.getBillCategoryName(item))
        holder.setText(
            R.id.tv_amount,
            StringCipher.decrypt(if (item.categoryType == AssetTypeLabels.CategoryType.expenseType()) "" else "") + formatter.format(
                item.amount
            )
        )
        // Rows are recycled, so each branch sets visibility explicitly. Otherwise a row reused
        // from a bill with a note could keep showing stale text.
        if (item.desc.isNotEmpty()) {
            holder.setText(R.id.tv_remark, item.desc)
            holder.setVisible(R.id.tv_remark, true)
        } else {
            holder.setGone(R.id.tv_remark, true)
        }
        // TextUtils.isEmpty counts both null and an empty name as missing, and either one hides
        // the view.
        if (TextUtils.isEmpty(item.assetName)) {
            holder.setGone(R.id.tv_assets_name, true)
        } else {
            holder.setVisible(R.id.tv_assets_name, true)
            holder.setText(R.id.tv_assets_name, item.assetName)
        }
        val iconView = holder.getView<CategoryView>(R.id.iv_icon)
        CategoryDisplayHelper.bindBillCategory(item, iconView)
    }
}
