/*
 * Renders one category summary row. Factory.create inflates the layout. bind fills the name,
 * percentage, amount, count and icon from a ClassifyItem, and sets a click listener that passes
 * that item to an optional callback.
 */
package com.xm.bk.chart.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.decimalFormat
import com.xm.bk.chart.R
import com.xm.bk.common.ui.widgets.CategoryView
import unnamed.BlockFunction
import unnamed.ClassifyItem

class ClassifyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val iconView: CategoryView = itemView.findViewById(R.id.iv_icon)
    private val classifyView: TextView = itemView.findViewById(R.id.tv_classify)
    private val percentView: TextView = itemView.findViewById(R.id.tv_percent)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress)
    private val moneyView: TextView = itemView.findViewById(R.id.tv_money)
    private val numberView: TextView = itemView.findViewById(R.id.tv_number)
    private val lineView: View = itemView.findViewById(R.id.line)

    fun bind(lastIndex: Boolean, classifyItem: ClassifyItem, block: BlockFunction<ClassifyItem, Unit>?) {
        // The listener is replaced on every bind, so a click reports the item currently shown
        // rather than one bound earlier to this recycled holder.
        itemView.setOnClickListener {
            block?.invoke(classifyItem)
        }
        // INVISIBLE rather than GONE keeps the divider's space, so the last row stays the same
        // height as the others.
        lineView.visibility = if (lastIndex) View.INVISIBLE else View.VISIBLE
        classifyView.text = classifyItem.name
        percentView.text = "${classifyItem.percent}%"
        moneyView.text = decimalFormat.format(classifyItem.amount)
        numberView.text = "${classifyItem.count}${StringCipher.decrypt("")}"
        // The same percent value drives the label and the bar; for example, 35 shows "35%" and
        // fills 35 units of the bar's max.
        progressBar.progress = classifyItem.percent
        iconView.setCategory(classifyItem.iconKey, classifyItem.iconBgKey)
    }

    companion object Factory {
        fun create(parent: ViewGroup): ClassifyViewHolder {
            val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chart_recycle_item_classify_bill, parent, false)
            return ClassifyViewHolder(inflate)
        }
    }
}
