/*
 * Renders asset accounts as rows of name, formatted amount and icon, with a divider under every
 * row except the last. The constructor passes no list, so rows come from the base adapter's data.
 * Implementing LoadMoreModule lets the library's load-more support be attached to this adapter.
 */
package com.xm.bk.budget.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.xm.bk.budget.R
import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal
import java.text.DecimalFormat
import unnamed.DrawableIdResolver

class AssetsAdapter(private val isCreditCard: Boolean = false) :
    BaseQuickAdapter<AssetEntity, BaseViewHolder>(R.layout.item_assets_detail), LoadMoreModule {
    private val decimalFormat = DecimalFormat(StringCipher.decrypt(""))

    override fun convert(holder: BaseViewHolder, item: AssetEntity) {
        var money = decimalFormat.format(item.amount)
        if (isCreditCard) {
            // Only strictly positive amounts skip the StringCipher prefix; zero goes to the else
            // branch, so a card at 0 shows the prefix too.
            money = if (item.amount > BigDecimal(0)) {
                "" + decimalFormat.format(item.amount)
            } else {
                StringCipher.decrypt("") + decimalFormat.format(item.amount)
            }
        }

        holder.setText(R.id.tv_account, item.name)
        holder.setText(R.id.tv_num, money)
        holder.setImageResource(R.id.iv_account, DrawableIdResolver.getDrawableId(item.icon))
        // The divider is hidden on the last row
        if (holder.layoutPosition != data.size - 1) {
            // Both branches are needed because a recycled holder may have been bound as the last
            // row before.
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.view_line).visibility = View.GONE
        }
    }
}
