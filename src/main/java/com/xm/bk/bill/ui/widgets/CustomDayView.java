/*
 * Draws one day cell of the calendar picker: a padded vertical LinearLayout holding a centred
 * TextView. bind stores the DayEntity, shows its value, then runs two styling passes in a fixed
 * order. styleDayText colours the text by valueStatus and marks the current day, then
 * applyStatusStyle sets the background and enabled state by status, reading the text the first
 * pass may have replaced.
 */
package com.xm.bk.bill.ui.widgets;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.calendarpicker.core.DayEntity;
import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;

import java.util.Calendar;

public class CustomDayView extends LinearLayout {

    private TextView dayText;

    /**
     * Null until the first bind; bind recycles it before storing the next entity.
     */
    private DayEntity day;

    public CustomDayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);

        int vPadding = SizeUtils.dp2px(5);
        int hPadding = SizeUtils.dp2px(8);
        setPadding(hPadding, vPadding, hPadding, vPadding);

        dayText = new TextView(context);
        dayText.setGravity(Gravity.CENTER);
        dayText.setTextSize(15);

        int padding = SizeUtils.dp2px(7);
        dayText.setPadding(0, padding, 0, padding);
        addView(dayText, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    private void applyStatusStyle(DayEntity value, ColorScheme config) {
        // Runs after styleDayText, so for status 1 the invalid text colour set here replaces any
        // colour chosen from valueStatus.
        switch (value.status()) {
            case 0:
            case 6:
                // 普通日期
                dayText.setBackground(null);
                setBackgroundColor(config.dayNormalBackgroundColor());
                setEnabled(true);
                break;
            case 1:
                // 不可用状态
                dayText.setTextColor(config.dayInvalidTextColor());
                setBackgroundColor(config.dayInvalidBackgroundColor());
                setEnabled(false);
                break;
            case 2:
                // 选中背景
                setBackgroundColor(ColorUtils.setAlphaComponent(config.daySelectBackgroundColor(), 200));
                setEnabled(true);
                break;
            case 3:
            case 4:
            case 5:
                // Skips the outline when styleDayText has already swapped in the current-day
                // marker text, so that cell keeps bg_strok_calendar_2.
                if (!dayText.getText().equals(StringCipher.decrypt("yYq4"))) {
                    dayText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_strok_calendar_1));
                }
                break;
            default:
                break;
        }
    }

    private void styleDayText(TextView view, int valueStatus, String month, ColorScheme config) {
        switch (valueStatus) {
            case 0://普通日期
                view.setTextColor(config.dayNormalTextColor());
                if (!TextUtils.isEmpty(view.getText())) {
                    // Builds today's year and month without padding: Calendar.MONTH is zero-based,
                    // so index 0 becomes 1 and the key ends in -1, not -01. The month argument
                    // must use the same format or no cell is marked.
                    String m = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
                    String d = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    // The day of month is unpadded too, so only the cell whose text equals it,
                    // within the current month, is relabelled.
                    if (view.getText().equals(d) && m.equals(month)) {
                        view.setText(StringCipher.decrypt("yYq4"));
                        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_strok_calendar_2));
                    }
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                view.setTextColor(config.daySelectTextColor());
                break;
            case 1:
                view.setTextColor(config.dayInvalidTextColor());
                break;
            case 6:
                view.setTextColor(config.dayNormalTextColor());
                break;
        }
    }

    public void bind(DayEntity value, String month, ColorScheme config) {
        // The first bind finds null here and recycles nothing.
        if (getValue() != null) {
            getValue().recycle();
        }
        day = value;

        dayText.setText(value.value());

        // The text must be set and styled first, since applyStatusStyle inspects it to choose the
        // outline.
        styleDayText(dayText, value.valueStatus(), month, config);
        applyStatusStyle(value, config);
    }

    public DayEntity getValue() {
        return day;
    }

    public CustomDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomDayView(Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomDayView(Context context, AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


}
