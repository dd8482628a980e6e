// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a plain stand-in
// that lets the app run; nothing is drawn. Own code written from the app's callers (called members only).
// A horizontal line at one value of an axis, with a label.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition {
        LEFT_TOP
    }

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private float[] mDash;
    private LimitLabelPosition mLabelPosition;
    private int mLineColor;

    public LimitLine(float limit, String label) {
        this.mLimit = limit;
        this.mLabel = label;
    }

    public void setLineWidth(float width) {
        this.mLineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.mDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setLabelPosition(LimitLabelPosition position) {
        this.mLabelPosition = position;
    }

    public void setLineColor(int color) {
        this.mLineColor = color;
    }
}
