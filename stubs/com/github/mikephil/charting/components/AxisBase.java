// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a plain stand-in
// that lets the app run; nothing is drawn. Own code written from the app's callers (called members only).
// Base of the x and y axes: range, labels, lines and limit lines.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected final List<LimitLine> mLimitLines = new ArrayList<>();
    protected float mAxisMinimum;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected int mGridColor = 0xFF808080;
    protected float mGridLineWidth = 1f;
    protected int mAxisLineColor = 0xFF808080;

    public void setAxisMinimum(float min) {
        this.mAxisMinimum = min;
    }

    public void setLabelCount(int count, boolean force) {
        this.mLabelCount = count;
        this.mForceLabels = force;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.mDrawGridLines = enabled;
    }

    public void setGridColor(int color) {
        this.mGridColor = color;
    }

    public void setGridLineWidth(float width) {
        this.mGridLineWidth = width;
    }

    public void setAxisLineColor(int color) {
        this.mAxisLineColor = color;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }
}
