/*
 * Renders one bill row in a RecyclerView list. Factory.create inflates the row layout without
 * attaching it, and RecyclerView attaches it later. bind copies a BillListItem's background,
 * divider state and bill detail into the cached child views. The divider's visibility follows
 * which background drawable the item carries. The remark and asset texts are hidden when they are
 * empty.
 */
package com.xm.bk.chart.ui.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.bk.chart.R
import com.xm.bk.common.ui.widgets.CategoryView
import unnamed.BillListItem
import unnamed.CategoryDisplayHelper

class BillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val lineView: View = itemView.findViewById(R.id.view_line)
    private val iconView: CategoryView = itemView.findViewById(R.id.iv_icon)
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val remarkView: TextView = itemView.findViewById(R.id.tv_remark)
    private val amountView: TextView = itemView.findViewById(R.id.tv_amount)
    private val assetView: TextView = itemView.findViewById(R.id.tv_asset)

    fun bind(item: BillListItem) {
        itemView.setBackgroundResource(item.backgroundRes)
        // Only these two backgrounds show the divider; every other background hides it.
        if (item.backgroundRes == R.drawable.chart_corn12_tl_tr_ffffff
                || item.backgroundRes == R.drawable.chart_rect_ffffff) {
            lineView.show()
        } else {
            lineView.hide()
        }
        val detail = item.billItem
        // When billItem is null, only the background and divider change. The other views keep what
        // the last item bound to this recycled holder set.
        if (detail != null) {
            titleView.text = CategoryDisplayHelper.getBillCategoryName(detail)
            // TextUtils.isEmpty is true for both null and "", so either one hides the remark.
            if (!TextUtils.isEmpty(detail.desc)) {
                remarkView.text = detail.desc
                remarkView.show()
            } else {
                remarkView.hide()
            }
            if (!TextUtils.isEmpty(detail.assetName)) {
                assetView.text = detail.assetName
                assetView.show()
            } else {
                assetView.hide()
            }
            amountView.text = detail.amount.toString()
            CategoryDisplayHelper.bindBillCategory(detail, iconView)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): BillViewHolder {
            val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chart_recycle_item_bill_content, parent, false)
            return BillViewHolder(inflate)
        }
    }
}
