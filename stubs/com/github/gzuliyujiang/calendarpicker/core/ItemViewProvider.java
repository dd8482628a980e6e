// Stand-in for the calendar picker library (com.github.gzuliyujiang:CalendarPicker, served by no registry here):
// only the members the app calls, written from its callers.
package com.github.gzuliyujiang.calendarpicker.core;

import android.content.Context;
import android.widget.TextView;

/** Gives the adapter the views of one month item: its title and its day grid. */
public interface ItemViewProvider {
    TextView provideTitleView(Context context);

    MonthView provideMonthView(Context context);
}
