/*
 * Shows ClassifyItem rows in ClassifyViewHolder, binding each one with whether it is the last row
 * and with the stored click listener. setItemClickListener only stores the listener, and holders
 * receive it at bind time, so rows bound before it is set get null until they are bound again.
 */
package com.xm.bk.chart.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.chart.ui.viewholder.ClassifyViewHolder
import unnamed.BlockFunction
import unnamed.ClassifyItem

class ClassifyBillAdapter : RecyclerView.Adapter<ClassifyViewHolder>() {

    private val items = ArrayList<ClassifyItem>()

    private var itemClickListener: BlockFunction<ClassifyItem, Unit>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyViewHolder {
        return ClassifyViewHolder.Factory.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<ClassifyItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ClassifyViewHolder, position: Int) {
        // The first argument is true only for the final row: with 3 items, position 2 gets true
        // and positions 0 and 1 get false.
        holder.bind(position == items.size - 1, items[position], itemClickListener)
    }

    fun setItemClickListener(itemClickListener: BlockFunction<ClassifyItem, Unit>) {
        this.itemClickListener = itemClickListener
    }
}
