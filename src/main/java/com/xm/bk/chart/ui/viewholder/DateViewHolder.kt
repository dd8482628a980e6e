/*
 * Renders a date header row in the bill list. bind sets the padding by position, the bill-type
 * label followed by the formatted income, and the date text.
 */
package com.xm.bk.chart.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.dp
import com.xm.bk.chart.R
import unnamed.BillListItem
import unnamed.AssetTypeLabels

class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val dateView: TextView = itemView.findViewById(R.id.tv_date)
    private val totalAmountView: TextView = itemView.findViewById(R.id.tv_total_amount)

    fun bind(position: Int, item: BillListItem) {
        // The first header gets 6dp top padding, and later headers get 16dp to separate them from
        // the group above.
        if (position == 0) {
            itemView.setPadding(dp(12), dp(6), dp(12), dp(6))
        } else {
            itemView.setPadding(dp(12), dp(16), dp(12), dp(6))
        }
        // Each text is updated only when its field is non-null; otherwise it keeps the value from
        // the item last bound to this recycled holder.
        if (item.categoryType != null) {
            totalAmountView.text = "${AssetTypeLabels.BillType.labelOf(item.categoryType!!)}${decimalFormat.format(item.income)}"
        }
        if (item.date != null) {
            dateView.text = item.date!!
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): DateViewHolder {
            val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chart_recycle_item_bill_date, parent, false)
            return DateViewHolder(inflate)
        }
    }
}
