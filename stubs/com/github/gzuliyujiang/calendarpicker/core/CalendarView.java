// Stand-in for the calendar picker library (com.github.gzuliyujiang:CalendarPicker, served by no registry here):
// only the members the app calls, written from its callers.
package com.github.gzuliyujiang.calendarpicker.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A week-day bar over a list of months. */
public class CalendarView extends LinearLayout {
    private final CalendarAdapter adapter = new CalendarAdapter();
    private final GridView weekView;
    private final RecyclerView bodyView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekView = new GridView(context);
        weekView.setNumColumns(7);
        addView(weekView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyView = new RecyclerView(context);
        bodyView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        bodyView.setAdapter(adapter);
        addView(bodyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows one month at a time, paged sideways. */
    public void enablePagerSnap() {
        bodyView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(bodyView);
    }

    public final GridView getWeekView() {
        return weekView;
    }

    public final RecyclerView getBodyView() {
        return bodyView;
    }

    public final LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) bodyView.getLayoutManager();
    }

    public final CalendarAdapter getAdapter() {
        return adapter;
    }
}
