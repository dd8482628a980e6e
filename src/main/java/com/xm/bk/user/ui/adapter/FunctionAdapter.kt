/*
 * Shows one row per FunctionType with its name, a shared placeholder icon and a click callback
 * that carries the row's Item.
 */
package com.xm.bk.user.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.user.R
import com.xm.bk.user.databinding.RecycleItemMineOtherFunctionBinding

/** The mine page's "other" list: one row per FunctionType, names from R.array.user_function_names. */
class FunctionAdapter : RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder>() {

    /**
     * Order matters here because each constant's ordinal indexes the names array. That array needs
     * at least six entries in this order, or building items throws.
     */
    enum class FunctionType { REMIND, FEEDBACK, GRADE, ABOUT_US, CONTACT, PRIVACY }

    class Item(val type: FunctionType, val name: String)

    var onItemClickListener: ((Item) -> Unit)? = null

    private var items: List<Item>? = null

    /**
     * Counts the enum constants rather than items, since items is still null before the first view
     * holder is created.
     */
    override fun getItemCount(): Int = FunctionType.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
        val names = parent.resources.getStringArray(R.array.user_function_names)
        // Items are built once, from the first parent's resources and before any bind, which is
        // why items!! in onBindViewHolder holds.
        if (items == null) {
            items = FunctionType.values().map { Item(it, names[it.ordinal]) }
        }
        return FunctionViewHolder(RecycleItemMineOtherFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
        val item = items!![position]
        holder.binding.functionName.text = item.name
        holder.binding.functionIcon.setImageResource(R.drawable.user_ic_placeholder)
        holder.binding.root.setOnClickListener { onItemClickListener?.invoke(item) }
    }

    class FunctionViewHolder(val binding: RecycleItemMineOtherFunctionBinding) : RecyclerView.ViewHolder(binding.root)
}
