/*
 * Shows reminders as rows, each with a title, a time description, an on/off switch and an edit
 * icon. The owner fills the list through replaceItems, which copies the given list into the
 * adapter's own store and redraws every row. Each switch change goes to the constructor callback
 * along with the row's entity and a result callback. If the owner reports that switching on
 * failed, the row shows a toast and turns its switch back off.
 */
package com.xm.bk.user.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.StringCipher
import com.xm.bookkeeping.model.db.entity.ReminderEntity
import com.xm.bk.user.R
import com.xm.bk.user.ui.activity.CalendarEditActivity

class RemindAdapter(
    private val onCheckedChange: (isChecked: Boolean, item: ReminderEntity, result: (Boolean) -> Unit) -> Unit,
) : RecyclerView.Adapter<RemindAdapter.RemindViewHolder>() {

    private val items = ArrayList<ReminderEntity>()

    override fun getItemCount(): Int = items.size

    /**
     * Gives the same count as getItemCount, for callers outside the RecyclerView.
     */
    val size: Int
        get() = items.size

    override fun onBindViewHolder(holder: RemindViewHolder, position: Int) {
        holder.bind(items[position], onCheckedChange)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindViewHolder {
        return RemindViewHolder.create(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(list: List<ReminderEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class RemindViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val switchView = itemView.findViewById<SwitchCompat>(R.id.switch_on_off)
        private val titleView = itemView.findViewById<TextView>(R.id.tv_remind_title)
        private val descView = itemView.findViewById<TextView>(R.id.tv_time_desc)
        private val editView = itemView.findViewById<ImageView>(R.id.iv_remind_edit)

        fun bind(
            entity: ReminderEntity,
            onCheckedChange: (Boolean, ReminderEntity, (Boolean) -> Unit) -> Unit
        ) {
            // On a recycled holder, the old listener would otherwise fire the previous row's
            // callback with this row's state when isChecked is assigned below.
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = entity.isOpen
            titleView.text = entity.title
            descView.text = entity.timeDesc
            switchView.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChange.invoke(isChecked, entity) { success ->
                    // Turning the reminder on failed: tell the user and switch back off
                    if (isChecked && !success) {
                        ToastUtils.showShort(StringCipher.decrypt(""))
                        // Setting isChecked here runs the listener again with false, so the owner
                        // is asked to switch the reminder off. The failure branch does not repeat,
                        // because isChecked is then false.
                        switchView.isChecked = false
                    }
                }
            }
            editView.setOnClickListener {
                // Opens the edit screen for this reminder's id in edit mode.
                CalendarEditActivity.start(itemView.context, CalendarEditActivity.TYPE_EDIT, entity.reminderId)
            }
        }

        companion object {
            fun create(parent: ViewGroup): RemindViewHolder {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_calendar_remind, parent, false)
                return RemindViewHolder(item)
            }
        }
    }
}
