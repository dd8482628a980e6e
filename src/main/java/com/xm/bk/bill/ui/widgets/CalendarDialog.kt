/*
 * Shows a bottom-anchored dialog with a single-selection calendar spanning about a year before and
 * after today, and returns the chosen date through dateCallback. setupCalendar configures the
 * picker's range and initial selection, then scrollToDate moves to today on the UI thread.
 * onCreate wires the buttons and listeners. selectedDate is a local variable captured by the
 * listeners: it changes when a day is selected or when the user goes back to today, and it is
 * passed to the callback on confirm. tvDate shows the date of the first visible item after each
 * scroll settles.
 */
package com.xm.bk.bill.ui.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.calendarpicker.core.CalendarAdapter
import com.github.gzuliyujiang.calendarpicker.core.CalendarView
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.github.gzuliyujiang.calendarpicker.core.DateUtils
import com.github.gzuliyujiang.calendarpicker.core.OnDateSelectedListener
import com.github.gzuliyujiang.calendarpicker.core.TimeUtils
import com.quavafen.template.StringCipher
import com.xm.bk.bill.R
import com.obraren.tool.utils.TaskRunner
import java.util.Calendar
import java.util.Date
import unnamed.BlockFunction

/**
 * dateCallback runs only from the confirm button; cancelling or tapping the date label dismisses
 * without calling it.
 */
class CalendarDialog(context: Context, private val dateCallback: BlockFunction<Date, Unit>) :
    Dialog(context, R.style.BKDialog) {

    init {
        setContentView(R.layout.dialog_calendar_bottom_layout)
    }

    private fun setupCalendar(calendarView: CalendarView, tvDate: TextView) {
        val weekAdapter =
            CalendarWeekAdapter()
        // The week header gets its own adapter, with a text colour parsed from a
        // StringCipher.decrypt string.
        weekAdapter.setColorScheme(ColorScheme().weekTextColor(Color.parseColor(StringCipher.decrypt(""))))
        calendarView.weekView.adapter = weekAdapter

        calendarView.enablePagerSnap()

        // today anchors both ends of the range as well as the initial selection and scroll target.
        val today = Date(System.currentTimeMillis()) // 使用当前日期作为临界日期

        val mCalendarAdapter: CalendarAdapter = calendarView.adapter
        // Moves back 12 months and then to that month's last day; if today is the 15th of a 31-day
        // month, minDate becomes the 31st of that same month one year earlier.
        val calendarMin = DateUtils.calendar(today)
        calendarMin.add(Calendar.MONTH, -12)
        calendarMin[Calendar.DAY_OF_MONTH] = DateUtils.maxDaysOfMonth(calendarMin.time)

        val minDate = calendarMin.time

        val calendarMax = DateUtils.calendar(today)
        calendarMax.time = today
        calendarMax.add(Calendar.MONTH, 12)
        calendarMax[Calendar.DAY_OF_MONTH] = DateUtils.maxDaysOfMonth(calendarMax.time)

        val maxDate = calendarMax.time
        // The adapter is set up with single(true), the custom day cell factory, the computed range
        // and today selected; refresh() comes last, after all of these settings.
        mCalendarAdapter.
            notify(false).
            single(true).
            itemViewProvider(CalendarViewFactory()). // 添加 CalendarViewFactory 实例
            range(minDate, maxDate).
            select(today, today).
            refresh()

        scrollToDate(calendarView, today, tvDate)
    }

    private fun scrollToDate(calendarView: CalendarView, date: Date, tvDate: TextView) {
        val mCalendarAdapter: CalendarAdapter = calendarView.adapter

        // The position is clamped to the adapter's bounds, so a date outside the range
        // (getDatePosition below 0) scrolls to the first item instead.
        TaskRunner.runInUiThread(Runnable {
            var position = mCalendarAdapter.getDatePosition(date)

            if (position < 0) {
                position = 0
            }
            if (position > mCalendarAdapter.getItemCount() - 1) {
                position = mCalendarAdapter.getItemCount() - 1
            }
            // An offset of 0 puts the target item at the top of the list.
            calendarView.getLayoutManager().scrollToPositionWithOffset(position, 0)
            tvDate.setText(TimeUtils.dateText(date.getTime(), StringCipher.decrypt("")))
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // getWindow() may return null, so the bottom-sheet layout, full width and animation are
        // applied only when a window exists.
        val window = getWindow()
        if (window != null) {
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.bk_common_animation_dialog)
            lp.gravity = Gravity.BOTTOM
            window.setAttributes(lp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val today = Date(System.currentTimeMillis())
        // selectedDate is captured by the click and selection listeners below, so it always holds
        // the latest selection when confirm is pressed.
        var selectedDate = today // 初始化为今天

        val calendarView = findViewById<CalendarView>(R.id.calendar_view)
        val tvDate = findViewById<TextView>(R.id.tv_date)
        setupCalendar(calendarView, tvDate)

        // Sets the label right away, without waiting for the runnable queued by scrollToDate.
        tvDate.setText(TimeUtils.dateText(today.getTime(), StringCipher.decrypt("")))

        tvDate.setOnClickListener {
            this@CalendarDialog.dismiss()
        }

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            this@CalendarDialog.dismiss()
        }

        val btnConfirm = findViewById<TextView>(R.id.tv_confirm)
        btnConfirm.setOnClickListener {
            dateCallback.invoke(selectedDate)
            this@CalendarDialog.dismiss()
        }

        val backTodayView = findViewById<TextView>(R.id.tv_back_today)
        // Scrolls back, reselects today in the adapter and resets selectedDate, so confirming
        // right after returns today.
        backTodayView.setOnClickListener {
            scrollToDate(calendarView, today, tvDate)
            val mCalendarAdapter: CalendarAdapter = calendarView.adapter
            mCalendarAdapter.select(today, today)
            selectedDate = today
        }

        val recyclerView = calendarView.getBodyView()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The label updates only once scrolling stops, using the date of the first visible
                // item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val position = manager.findFirstVisibleItemPosition()
                    val mCalendarAdapter: CalendarAdapter = calendarView.adapter
                    val date = mCalendarAdapter.getDateValue(position)
                    tvDate.setText(TimeUtils.dateText(date.getTime(), StringCipher.decrypt("")))
                }
            }
        })

        calendarView.adapter.setOnCalendarSelectedListener(object: OnDateSelectedListener {
            // The adapter reports single taps here; only this callback changes what confirm will
            // return.
            override fun onSingleSelected(date: Date) {
                // 选中回调
                selectedDate = date
            }

            // Range selection is not used, so this callback does nothing.
            override fun onRangeSelected(
                date: Date,
                date1: Date
            ) {
                // 选中回调
            }
        })
    }
}
