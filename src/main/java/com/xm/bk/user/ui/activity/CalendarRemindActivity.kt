/*
 * Shows the user's calendar reminders in a list, lets each one be switched on or off, and opens
 * the edit screen to add one until the count limit is reached. The adapter's toggle callback sends
 * opening to openRemind, which hands its result back through the adapter's callback, and sends
 * closing to closeRemind, which gives no reply. Each list that remindList emits replaces the
 * adapter's items.
 */
package com.xm.bk.user.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.user.databinding.ActivityCalendarRemindBinding
import com.xm.bk.user.ui.adapter.RemindAdapter
import com.xm.bk.user.vm.RemindViewModel

class CalendarRemindActivity : BKBaseActivity<ActivityCalendarRemindBinding>() {

    private val viewModel by viewModels<RemindViewModel>()
    /**
     * Built on first use. When a reminder is switched on, the adapter's callback is passed through
     * so the view model's result can reach the row.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        RemindAdapter { isOpen, item, callback ->
            if (isOpen) {
                viewModel.openRemind(item) {
                    callback(it)
                }
            } else {
                viewModel.closeRemind(item)
            }
        }
    }

    override fun initData() {
        // Each emitted list replaces the adapter's whole contents rather than being merged into
        // them.
        viewModel.remindList.observe(this) { reminds ->
            adapter.replaceItems(reminds)
        }

        viewModel.initRemind()
        viewModel.loadAllReminds()
    }

    override fun initView() {
        binding.backButton.setOnClickListener { finish() }
        binding.addRemindLayout.setOnClickListener {
            // Adding is blocked only when the count equals the limit exactly: 5 items shows a
            // toast, and 4 opens the editor in add mode.
            if (adapter.size == MAX_REMIND_COUNT) {
                ToastUtils.showShort(StringCipher.decrypt(""))
            } else {
                CalendarEditActivity.start(this, CalendarEditActivity.TYPE_ADD)
            }
        }

        binding.remindList.run {
            layoutManager = LinearLayoutManager(this@CalendarRemindActivity)
            // The qualified this is needed because inside run, the bare name adapter refers to the
            // RecyclerView's own property.
            adapter = this@CalendarRemindActivity.adapter
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCalendarRemindBinding {
        return ActivityCalendarRemindBinding.inflate(inflater)
    }

    override fun onRetry() {
        // 无操作
    }

    companion object {
        /**
         * Upper bound on reminders, checked against the adapter's item count.
         */
        private const val MAX_REMIND_COUNT = 5

        fun start(context: Context) {
            context.startActivity(Intent(context, CalendarRemindActivity::class.java))
        }
    }
}
