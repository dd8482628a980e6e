// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a plain stand-in
// that lets the app run; nothing is drawn. Own code written from the app's callers (called members only).
// A labelled list of entries with their styling.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> mValues;
    private final String label;
    protected final List<Integer> mColors = new ArrayList<>();
    protected ValueFormatter mValueFormatter;
    protected boolean mDrawValues = true;

    public DataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors.clear();
        mColors.addAll(colors);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.mValueFormatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
        this.mDrawValues = enabled;
    }
}
