// Stand-in for the calendar picker library (com.github.gzuliyujiang:CalendarPicker, served by no registry here):
// only the members the app calls, written from its callers.
package com.github.gzuliyujiang.calendarpicker.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * The day grid of one month, seven cells a row starting on Sunday. A subclass gives its own cells through
 * {@link #createDayView(Context)} and {@link #bindDayView(View, DayEntity, String, ColorScheme)}.
 */
public class MonthView extends LinearLayout {

    public MonthView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Creates one day cell. */
    protected View createDayView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 10);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    /** Shows a day in its cell; month is the year and the month's number, as "2026-12". */
    protected void bindDayView(View view, DayEntity day, String month, ColorScheme scheme) {
        TextView text = (TextView) view;
        text.setText(day.value());
        switch (day.status()) {
            case 1:
                text.setTextColor(scheme.dayInvalidTextColor());
                text.setBackgroundColor(scheme.dayInvalidBackgroundColor());
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                text.setTextColor(scheme.daySelectTextColor());
                text.setBackgroundColor(scheme.daySelectBackgroundColor());
                break;
            default:
                text.setTextColor(scheme.dayNormalTextColor());
                text.setBackgroundColor(scheme.dayNormalBackgroundColor());
        }
    }

    void bind(Date month, Date validFrom, Date validTo, Date selectFrom, Date selectTo, ColorScheme scheme,
              final CalendarAdapter adapter) {
        removeAllViews();
        Calendar calendar = DateUtils.calendar(month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String monthText = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
        int cells = (lead + days + 6) / 7 * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View cell = createDayView(getContext());
            row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            int day = i - lead + 1;
            if (day < 1 || day > days) {
                bindDayView(cell, new DayEntity(0, 0), monthText, scheme);
                continue;
            }
            calendar.set(Calendar.DAY_OF_MONTH, day);
            final Date date = calendar.getTime();
            int status = status(dayKey(date), validFrom, validTo, selectFrom, selectTo);
            bindDayView(cell, new DayEntity(status, day), monthText, scheme);
            if (status != 1) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.onDayClick(date);
                    }
                });
            }
        }
    }

    private static int status(long day, Date validFrom, Date validTo, Date selectFrom, Date selectTo) {
        if ((validFrom != null && day < dayKey(validFrom)) || (validTo != null && day > dayKey(validTo))) {
            return 1;
        }
        if (selectFrom == null) {
            return 0;
        }
        long from = dayKey(selectFrom);
        long to = selectTo == null ? from : dayKey(selectTo);
        if (day == from && day == to) {
            return 4;
        }
        if (day == from) {
            return 3;
        }
        if (day == to) {
            return 5;
        }
        return day > from && day < to ? 2 : 0;
    }

    /** yyyyMMdd as a number, to compare days. */
    static long dayKey(Date date) {
        Calendar c = DateUtils.calendar(date);
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH);
    }
}
