/*
 * Renders a flat list of BillListItem rows that mixes date headers and bills, with each row's own
 * type field choosing its holder. updateItems swaps the entire backing list and redraws every row.
 * Tapping a bill row navigates through ARouter to a route built from StringCipher.decrypt and
 * passes that row's billItem as a serializable extra.
 */
package com.xm.bk.chart.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.xm.bk.chart.ui.viewholder.BillViewHolder
import com.xm.bk.chart.ui.viewholder.DateViewHolder
import unnamed.BillListItem

class BillDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_DATE = 1
        const val VIEW_TYPE_BILL = 2
    }

    private val items = ArrayList<BillListItem>()

    override fun getItemViewType(position: Int): Int {
        // The item's type is used as the view type; onCreateViewHolder builds a DateViewHolder
        // only for VIEW_TYPE_DATE (1) and a BillViewHolder for any other value, including 2.
        return items[position].type
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<BillListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_DATE) {
            DateViewHolder.Factory.create(parent)
        } else {
            BillViewHolder.Factory.create(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateViewHolder) {
            // Date holders receive the position as well as the item, unlike bill holders.
            holder.bind(position, items[position])
        } else if (holder is BillViewHolder) {
            holder.bind(items[position])
            // A new listener is set on every bind and replaces the one on the recycled view;
            // items[position] is read when the tap happens, not when the row is bound.
            holder.itemView.setOnClickListener {
                ARouter.getInstance()
                    .build(StringCipher.decrypt(""))
                    .withSerializable(StringCipher.decrypt(""), items[position].billItem)
                    .navigation()
            }
        }
    }
}
