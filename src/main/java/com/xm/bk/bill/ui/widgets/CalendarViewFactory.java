/*
 * Supplies the calendar picker's views: a new CustomMonthView for each month, and a title TextView
 * that is hidden.
 */
package com.xm.bk.bill.ui.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.calendarpicker.core.MonthView;
import com.github.gzuliyujiang.calendarpicker.core.ItemViewProvider;

public class CalendarViewFactory implements ItemViewProvider {

    @Override
    public MonthView provideMonthView(Context context) {
        return new CustomMonthView(context);
    }

    @Override
    public TextView provideTitleView(Context context) {
        TextView stub = new TextView(context);
        // GONE rather than INVISIBLE, so the title takes no space in the layout.
        stub.setVisibility(View.GONE);
        return stub;
    }
}
