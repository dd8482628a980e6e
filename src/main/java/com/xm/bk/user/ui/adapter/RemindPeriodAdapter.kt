/*
 * Lists repeat-period choices as rows, each with a name and a selection mark, and turns the
 * selected rows into a rule string. A row click is only reported through onItemClick with the item
 * and its position. The adapter changes no selection on its own, so the owner calls selectItem to
 * apply one. getSelectedRules then reads the flags: with multiSelect set it joins the rules of all
 * selected rows, otherwise it returns a single rule.
 */
package com.xm.bk.user.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.bk.user.R

class RemindPeriodAdapter(
    private val onItemClick: (item: PeriodItem, itemPosition: Int) -> Unit
) : RecyclerView.Adapter<RemindPeriodAdapter.PeriodViewHolder>() {

    private val items = ArrayList<PeriodItem>()
    /**
     * Only changes how getSelectedRules reads the flags. selectItem ignores it, so toggleable is
     * what lets several rows become selected.
     */
    var multiSelect = false
    // When set, clicking an item toggles it instead of making it the only selection
    var toggleable = false

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        if (!toggleable) {
            items.forEach {
                it.isSelect = false
            }
            // position must lie within items or this throws. For example, with rows 0 and 2 of
            // three selected, selectItem(1) leaves only row 1 selected.
            items[position].isSelect = true
        } else {
            items[position].apply {
                isSelect = !isSelect
            }
        }
        notifyDataSetChanged()
    }

    fun getSelectedRules(): String {
        if (multiSelect) {
            val sb = StringBuilder()
            items.forEach {
                if (it.isSelect) {
                    sb.append(it.rule)
                        .append(StringCipher.decrypt(""))
                }
            }
            // drop the trailing separator
            if (sb.isNotEmpty()) {
                sb.delete(sb.length - 1, sb.length)
            }
            return sb.toString()
        }
        // If several rows are selected without multiSelect, the last selected row's rule wins. If
        // none is selected, the result is empty.
        var rule = ""
        items.forEach {
            if (it.isSelect) {
                rule = it.rule
            }
        }
        return rule
    }

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        holder.bind(items[position], position, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
        return PeriodViewHolder.create(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<PeriodItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * selectItem changes isSelect in place, so the instances passed to setItems are shared with
     * the caller and see those changes.
     */
    data class PeriodItem(val name: String, val rule: String, var isSelect: Boolean)

    class PeriodViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        private val nameView = itemView.findViewById<TextView>(R.id.tv_name)
        private val selectIcon = itemView.findViewById<ImageView>(R.id.iv_select)


        fun bind(
            item: PeriodItem,
            itemPosition: Int,
            onItemClick: (item: PeriodItem, itemPosition: Int) -> Unit
        ) {
            nameView.text = item.name
            if (item.isSelect) {
                selectIcon.show()
            } else {
                selectIcon.hide()
            }
            itemView.setOnClickListener {
                // itemPosition is the position at bind time. Every change to items calls
                // notifyDataSetChanged, so rows are rebound and the value stays current.
                onItemClick.invoke(item, itemPosition)
            }
        }

        companion object {

            fun create(parent: ViewGroup): PeriodViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_mine_remind_period, parent, false)
                return PeriodViewHolder(itemView)
            }
        }
    }
}
