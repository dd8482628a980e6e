// Stand-in for the calendar picker library (com.github.gzuliyujiang:CalendarPicker, served by no registry here):
// only the members the app calls, written from its callers.
package com.github.gzuliyujiang.calendarpicker.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** One item per month of the range: a title and the month's day grid. Setters return the adapter. */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.VH> {
    private final List<Date> months = new ArrayList<>();
    private boolean notify = true;
    private boolean singleMode;
    private ItemViewProvider itemViewProvider;
    private ColorScheme colorScheme = new ColorScheme();
    private Date validFrom;
    private Date validTo;
    private Date selectFrom;
    private Date selectTo;
    private Date rangeStart;
    private OnDateSelectedListener listener;

    /** Whether the setters refresh the list at once. */
    public CalendarAdapter notify(boolean value) {
        notify = value;
        return this;
    }

    /** Single-day selection instead of a range. */
    public CalendarAdapter single(boolean value) {
        singleMode = value;
        return changed();
    }

    public CalendarAdapter itemViewProvider(ItemViewProvider value) {
        itemViewProvider = value;
        return changed();
    }

    /** The months shown: from the month of start to the month of end. */
    public CalendarAdapter range(Date start, Date end) {
        months.clear();
        Calendar month = DateUtils.calendar(start);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (MonthView.dayKey(month.getTime()) <= MonthView.dayKey(end)) {
            months.add(month.getTime());
            month.add(Calendar.MONTH, 1);
        }
        return changed();
    }

    /** The selected days, from..to (the same day for a single selection). */
    public CalendarAdapter select(Date from, Date to) {
        selectFrom = from;
        selectTo = to;
        return changed();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnCalendarSelectedListener(OnDateSelectedListener value) {
        listener = value;
    }

    /** The position of the month holding the date, or -1. */
    public final int getDatePosition(Date date) {
        Calendar wanted = DateUtils.calendar(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar month = DateUtils.calendar(months.get(i));
            if (month.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && month.get(Calendar.MONTH) == wanted.get(Calendar.MONTH)) {
                return i;
            }
        }
        return -1;
    }

    /** The first day of the month at the position. */
    public Date getDateValue(int position) {
        return months.get(position);
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = itemViewProvider == null ? null : itemViewProvider.provideTitleView(context);
        if (title == null) {
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
        }
        MonthView month = itemViewProvider == null ? null : itemViewProvider.provideMonthView(context);
        if (month == null) {
            month = new MonthView(context);
        }
        item.addView(title);
        item.addView(month, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VH(item, title, month);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Date month = months.get(position);
        holder.title.setText(TimeUtils.dateText(month.getTime(), "yyyy-MM"));
        holder.month.bind(month, validFrom, validTo, selectFrom, selectTo, colorScheme, this);
    }

    void onDayClick(Date date) {
        if (singleMode || rangeStart == null || date.before(rangeStart)) {
            rangeStart = singleMode ? null : date;
            select(date, date).refresh();
            if (listener != null) {
                listener.onSingleSelected(date);
            }
            return;
        }
        Date start = rangeStart;
        rangeStart = null;
        select(start, date).refresh();
        if (listener != null) {
            listener.onRangeSelected(start, date);
        }
    }

    private CalendarAdapter changed() {
        if (notify) {
            refresh();
        }
        return this;
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView title;
        final MonthView month;

        VH(LinearLayout item, TextView title, MonthView month) {
            super(item);
            this.title = title;
            this.month = month;
        }
    }
}
