/*
 * Shows a bottom-anchored date picker dialog and keeps at most one live instance in pickerView.
 * showTimePicker returns early while a picker is showing; otherwise it builds one from a custom
 * layout and makes its window full width. The layout's confirm view runs onConfirmClick, which
 * calls returnData and then dismiss. returnData hands the chosen date to the listener given to
 * TimePickerBuilder, and onDateConfirmed passes it on to the caller's callback. The dismiss
 * listener clears pickerView, so the next call builds a new picker.
 */
package com.tools.base.ui.widgets

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.tools.base.R
import java.util.Calendar
import java.util.Date
import unnamed.BlockFunction
import com.bigkoo.pickerview.builder.TimePickerBuilder

object TimePickerHelper {
    var pickerView: TimePickerView? = null

    /**
     * show time picker dialog
     */
    fun showTimePicker(context: Activity,
                       fixedDay: Boolean = false,
                       selectedDate: Calendar = Calendar.getInstance(),
                       startDate: Calendar = Calendar.getInstance().apply { set(2000, 0, 1) },
                       endDate: Calendar = Calendar.getInstance().apply { set(2050, 11, 31) },
                       confirmCallback: BlockFunction<Date, Unit>) {
        // Without a caller's range the defaults span 2000 to 2050; month values are zero-based, so 0 and
        // 11 are the first and last months.

        // When isShowing() reports true, no new picker is built and the current one stays.
        if (pickerView?.isShowing() == true) {
            return
        }


        // setType shows year and month, and day only when fixedDay is false. Hour, minute and
        // second are always hidden. fixedDay therefore gives a year-month picker, whose title is
        // changed below.
        pickerView = TimePickerBuilder(context) { date, v -> this@TimePickerHelper.onDateConfirmed(confirmCallback, date, v) }
            .setLayoutRes(R.layout.base_layout_time_picker) { this@TimePickerHelper.bindConfirmClick(it) }
            .setType(booleanArrayOf(true, true, !fixedDay, false, false, false))
            .setContentTextSize(20)
            .setItemVisibleCount(3)
            .setLineSpacingMultiplier(3.2f)
            .setDividerColor(Color.parseColor("#E7E7E7"))
            .setDividerType(WheelView.DividerType.WRAP)
            .setTextColorCenter(Color.parseColor("#000000"))
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setBgColor(Color.parseColor("#F6F8FA"))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(true)
            .build()


        pickerView?.also {
            // The dialog window is stretched to full width, sized to its content, pinned to the
            // bottom and given an animation style.
            val win = it.getDialog().window
            if (win != null) {
                val params = win.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                win.setWindowAnimations(R.style.bk_common_animation_dialog)
                params.gravity = Gravity.BOTTOM

                win.attributes = params
                win.decorView
            }

            // Zeroing the side margins lets the picker content reach both screen edges.
            val vc = it.findViewById(com.bigkoo.pickerview.R.id.content_container).layoutParams as ViewGroup.MarginLayoutParams
            vc.leftMargin = 0
            vc.rightMargin = 0

            if (fixedDay) {
                it.findViewById(R.id.tv_title).also {v->
                    if(v is TextView){
                        v.text = "选择年月"
                    }
                }
            }

            // The identity check stops a late dismiss of an older picker from clearing a newer one
            // that has since been stored.
            it.setOnDismissListener { _ -> if (pickerView === it) pickerView = null }
            it.show()
        }
    }

    /**
     * date confirm callback
     */
    private fun onDateConfirmed(confirmCallback: BlockFunction<Date, Unit>,
                                date: Date,
                                v: View) {
        // Only the date is forwarded; the view argument is not used.
        confirmCallback.invoke(date)
    }

    /**
     * bind confirm ok listener
     */
    private fun bindConfirmClick(v: View) {
        // Throws if the layout has no iv_confirm view.
        v.findViewById<View>(R.id.iv_confirm)!!.setOnClickListener(this::onConfirmClick)
    }

    /**
     * confirm date
     */
    private fun onConfirmClick(view: View) {
        // The date goes to the callback first. The dismiss that follows triggers the listener that
        // clears pickerView.
        pickerView?.returnData()
        pickerView?.dismiss()
    }
}
