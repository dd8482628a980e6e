/*
 * Builds each day cell of the month grid as a CustomDayView and fills it from the day entity, the
 * month text and the colour scheme.
 */
package com.xm.bk.bill.ui.widgets;

import android.content.Context;
import android.view.View;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.calendarpicker.core.DayEntity;
import com.github.gzuliyujiang.calendarpicker.core.MonthView;

/**
 * The month grid of CalendarDialog (given by CalendarViewFactory): the calendar picker's MonthView with
 * CustomDayView cells.
 */
public class CustomMonthView extends MonthView {

    public CustomMonthView(Context context) {
        super(context);
    }

    @Override
    protected View createDayView(Context context) {
        return new CustomDayView(context);
    }

    /**
     * The view is cast to CustomDayView, the type createDayView returns; a cell of any other type
     * would throw ClassCastException.
     */
    @Override
    protected void bindDayView(View view, DayEntity day, String month, ColorScheme scheme) {
        ((CustomDayView) view).bind(day, month, scheme);
    }
}
