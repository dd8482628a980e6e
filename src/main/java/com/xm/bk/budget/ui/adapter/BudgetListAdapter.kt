/*
 * Binds budget records into rows that show the category logo and name, the budget amount, a
 * used/remaining line and a progress bar of the remaining share. Remaining is amount minus
 * usedAmount. A negative remainder is shown as its absolute value behind a different label. A bar
 * at or below zero switches to the used-up drawable. Row taps report the current position through
 * onItemClick.
 */
package com.xm.bk.budget.ui.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.xm.bk.budget.R
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.bean.BudgetBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import unnamed.BlockFunction

class BudgetListAdapter(data: MutableList<BudgetBean>) :
    BaseQuickAdapter<BudgetBean, BaseViewHolder>(R.layout.item_budget_layout, data) {

    var onEditListener: BlockFunction<Int, Unit>? = null
    var onItemClick: BlockFunction<Int, Unit>? = null
    private var amountFormat = DecimalFormat(StringCipher.decrypt(""))
    private var zero = BigDecimal(0)

    override fun convert(holder: BaseViewHolder, item: BudgetBean) {
        val flLogo = holder.getView<CategoryView>(R.id.fl_logo)
        flLogo.setCategory(item.categoryIcon ?: "", item.categoryIconBg ?: "")
        holder.setText(R.id.tv_money, amountFormat.format(item.amount))
        holder.setText(R.id.tv_type, item.categoryName ?: StringCipher.decrypt(""))

        val tvBudget = holder.getView<TextView>(R.id.tv_budget)
        val ivEdit = holder.getView<ImageView>(R.id.iv_edit)
        var desc = StringCipher.decrypt("")
        val left = item.amount.subtract(item.usedAmount)
        var leftLabel = StringCipher.decrypt("")
        // Example: amount 500 and used 620 give left -120, so leftLabel is replaced and 120 is
        // shown.
        val leftValue = if (left < zero) {
            leftLabel = StringCipher.decrypt("")
            amountFormat.format(left.abs())
        } else {
            amountFormat.format(left)
        }

        holder.setText(
            R.id.tv_desc,
            desc.plus(amountFormat.format(item.usedAmount)) + " " + leftLabel + leftValue
        )
        val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
        // Progress shows the remaining share of the budget in percent
        val usedPercent = item.usedAmount.divide(item.amount, 2, RoundingMode.HALF_UP)
            .multiply(BigDecimal(100)).toInt()
        progressBar.progress = 100 - usedPercent
        // This reads the clamped value, so exactly full use and any overspend both land here.
        if (progressBar.progress <= 0) {
            progressBar.progressDrawable =
                context.getDrawable(R.drawable.layer_list_progress_bar_drawable_use_up)
        } else {
            progressBar.progressDrawable = context.getDrawable(R.drawable.layer_list_progress_bar_drawable)
        }
        holder.itemView.setOnClickListener {
            // absoluteAdapterPosition is read at click time, so the index stays current after rows
            // move; nothing happens while onItemClick is null.
            onItemClick?.invoke(holder.absoluteAdapterPosition)
        }
    }

    fun dispatchEdit(newAmount: Int) {
        // Nothing happens if no listener is set.
        onEditListener?.invoke(newAmount)
    }
}
