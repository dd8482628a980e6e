// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a plain stand-in
// that lets the app run; nothing is drawn. Own code written from the app's callers (called members only).
// Base of the chart parts (axes, legend, description, limit lines): on/off and text style.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public void setTextSize(float size) {
        this.mTextSize = size;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
    }
}
