/*
 * Screen that creates a new reminder or edits an existing one, depending on the page type in the
 * launching intent. In edit mode, initData asks RemindViewModel for the stored reminder, and
 * onRemindLoaded copies it into the form, the period state and the hour-minute picker. The picker,
 * the period dialog and the title refresher each write to shared fields (selectedTime, period,
 * isCustomPeriod). The save handler reads those fields to build a ReminderEntity for addRemind or
 * updateRemind. Delete and update do nothing until a reminder has been loaded.
 */
package com.xm.bk.user.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.bigkoo.pickerview.view.TimePickerView
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.visible
import com.xm.bookkeeping.model.db.entity.ReminderEntity
import com.xm.bk.user.R
import com.xm.bk.user.databinding.ActivityCalendarEditBinding
import com.xm.bk.user.ui.dialog.RemindPeriodDialog
import com.xm.bk.user.util.CodeTranslator
import com.xm.bk.user.util.timeFormat
import com.xm.bk.user.util.parseDateTime
import com.xm.bk.user.vm.RemindViewModel
import com.obraren.tool.utils.LogUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar
import java.util.Date

class CalendarEditActivity : BKBaseActivity<ActivityCalendarEditBinding>() {
    /**
     * If the intent or the extra is missing, the page falls back to add mode.
     */
    private val pageType: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getIntExtra(KEY_PAGE_TYPE, TYPE_ADD) ?: TYPE_ADD
    }

    /**
     * -1 means there is no id, because start only puts this extra when an id is given.
     */
    private val remindId: Long by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getLongExtra(KEY_REMIND_ID, -1L) ?: -1L
    }

    private lateinit var timePicker: TimePickerView

    private val viewModel by viewModels<RemindViewModel>()

    /**
     * Passed with period to CodeTranslator to build the visible period label, and stored on the
     * saved entity.
     */
    private var isCustomPeriod: Boolean = false

    private var remind: ReminderEntity? = null

    /**
     * Starts as the current time and is replaced each time the picker reports a value through
     * onDateSelected.
     */
    private var selectedTime = timeFormat.format(Date())

    private var period: String = StringCipher.decrypt("")

    override fun afterViewCreated() {}

    override fun initData() {
        viewModel.remindDetail.observe(this) {
            onRemindLoaded(it)
        }
        if (pageType == TYPE_EDIT) {
            viewModel.loadRemindById(remindId)
        }
    }

    override fun initView() {
        binding.backButton.setOnClickListener(::onBackClick)
        if (pageType == TYPE_ADD) {
            binding.pageTitle.setText(StringCipher.decrypt(""))
            // Fills the content box with a random suggested text, so a new reminder starts with a
            // title.
            refreshTitle()
        } else {
            binding.deleteText.visible()
            binding.pageTitle.setText(StringCipher.decrypt(""))
        }
        binding.refreshButton.setOnClickListener(::onRefreshClick)
        binding.periodLayout.setOnClickListener(::onRepeatClick)
        binding.saveText.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // Blocks repeat clicks while saving; the delayed runnable below makes the button
                // clickable again after 1000 ms.
                binding.saveText.isClickable = false
                // Asks the picker to hand its current wheel value to onDateSelected, so
                // selectedTime is fresh when it is read below.
                timePicker.returnData()
                binding.deleteText.isEnabled = false
                if (pageType == TYPE_ADD) {
                    // A new reminder goes out with id -1 and its open flag false; its label is the
                    // period text, a space, then the chosen time.
                    viewModel.addRemind(
                        ReminderEntity(
                            -1L,
                            binding.remindContent.text.toString(),
                            selectedTime,
                            StringCipher.decrypt(""),
                            period,
                            "${binding.periodText.text} $selectedTime",
                            false,
                            isCustomPeriod
                        )
                    ) {
                        // Add closes the screen only from the view model's completion callback,
                        // while update and delete finish straight away.
                        finish()
                    }
                } else {
                    // Update reuses the loaded reminder's event id, open flag and reminder id; if
                    // loading has not finished, nothing is saved and the screen stays open.
                    val r = remind
                    if (r != null) {
                        viewModel.updateRemind(
                            ReminderEntity(
                                r.eventId,
                                binding.remindContent.text.toString(),
                                selectedTime,
                                StringCipher.decrypt(""),
                                period,
                                "${binding.periodText.text} $selectedTime",
                                r.isOpen,
                                isCustomPeriod
                            ).apply {
                                // reminderId is not a constructor argument here, so it is copied
                                // afterwards to keep the loaded reminder's id.
                                reminderId = r.reminderId
                            }
                        )
                        finish()
                    }
                }
                // Re-enable the button after a short delay to avoid repeated submits
                binding.saveText.postDelayed(object :Runnable{
                    override fun run() {
                        binding.saveText.isClickable = true
                    }
                }, 1000)
            }
        })
        binding.deleteText.setOnClickListener(::onDeleteClick)
        showTimePicker()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCalendarEditBinding {
        return ActivityCalendarEditBinding.inflate(inflater)
    }

    /**
     * Does nothing until onRemindLoaded has stored a reminder.
     */
    private fun onDeleteClick(v: View) {
        remind?.let {
            viewModel.deleteRemind(it)
            finish()
        }
    }

    private fun onRepeatClick(v: View) {
        RemindPeriodDialog.show(supportFragmentManager, isCustomPeriod, period, ::onRepeatSelected)
    }

    /**
     * This also overwrites the period state, so a period picked before the load finishes is
     * replaced by the stored one.
     */
    private fun onRemindLoaded(remind: ReminderEntity) {
        this.remind = remind
        this.isCustomPeriod = remind.isCustomPeriod
        this.period = remind.byDay
        this.timePicker.setDate(parseDateTime(remind.remindTime))
        binding.remindContent.setText(remind.title)
        binding.remindContent.setSelection(remind.title.length)
        binding.periodText.setText(CodeTranslator.translate(remind.isCustomPeriod, remind.byDay))
    }

    /**
     * Builds the picker inline in timePickerLayout; the type flags turn on only the fourth and
     * fifth columns, hour and minute.
     */
    private fun showTimePicker(date: Calendar = Calendar.getInstance()) {
        // The range runs from 00:00 to 23:59 today, so any time of day can be picked while the
        // date columns stay hidden.
        val rangeStart = Calendar.getInstance()
        rangeStart[Calendar.HOUR_OF_DAY] = 0
        rangeStart[Calendar.MINUTE] =0
        val rangeEnd = Calendar.getInstance()
        rangeEnd[Calendar.HOUR_OF_DAY] = 23
        rangeEnd[Calendar.MINUTE] = 59
        timePicker = TimePickerBuilder(this, ::onDateSelected)
            .setLayoutRes(R.layout.mine_layout_time_picker, ::onCustomLayout)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("", "", "", "", "", "")
            .setDividerColor(0)
            .setItemVisibleCount(3)
            .setLineSpacingMultiplier(3f)
            .setContentTextSize(20)
            .setDate(date)
            .setRangDate(rangeStart, rangeEnd)
            .setDecorView(binding.timePickerLayout)
            .setOutSideColor(0)
            .setOutSideCancelable(false)
            .build()

        // Neither the back key nor outside taps can dismiss the picker, so it stays on the page
        // for as long as the page is open.
        timePicker.show(false)
        timePicker.setKeyBackCancelable(false)
    }

    private fun onCustomLayout(v: View) {
    }

    /**
     * Only stores the formatted time; nothing is saved until the save click.
     */
    private fun onDateSelected(date: Date, v: View) {
        selectedTime = formatDate(date)
        LogUtil.log(StringCipher.decrypt(""), StringCipher.decrypt("") + selectedTime)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Picks again while the random text equals the current content, so each refresh shows a
     * different text.
     */
    private fun refreshTitle() {
        val title = viewModel.getRandomRemindText()
        if (title == binding.remindContent.text.toString()) {
            refreshTitle()
        } else {
            binding.remindContent.setText(title)
            binding.remindContent.setSelection(title.length)
        }
    }

    private fun onRefreshClick(view: View) {
        refreshTitle()
    }

    private fun formatDate(date: Date): String {
        return timeFormat.format(date)
    }

    /**
     * Callback from RemindPeriodDialog; the label updates at once, but the values reach the entity
     * only on save.
     */
    private fun onRepeatSelected(repeat: Boolean, period: String) {
        this.period = period
        this.isCustomPeriod = repeat
        binding.periodText.setText(CodeTranslator.translate(isCustomPeriod, period))
    }

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_EDIT = 2

        /**
         * start writes the extras under these keys and the lazy readers above read them back, so
         * both sides must use the same constants.
         */
        private val KEY_PAGE_TYPE = StringCipher.decrypt("")
        private val KEY_REMIND_ID = StringCipher.decrypt("")

        fun start(context: Context, type: Int, id: Long? = null) {
            val intent = Intent(context, CalendarEditActivity::class.java)
            intent.putExtra(KEY_PAGE_TYPE, type)
            if (id != null) {
                intent.putExtra(KEY_REMIND_ID, id)
            }
            context.startActivity(intent)
        }
    }
}
