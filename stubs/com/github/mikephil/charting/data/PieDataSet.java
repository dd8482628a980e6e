// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a plain stand-in
// that lets the app run; nothing is drawn. Own code written from the app's callers (called members only).
// The slices of a pie chart and how slices and their value lines look.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    private float selectionShift;
    private float sliceSpace;
    private boolean usingSliceColorAsValueLineColor;
    private float valueLinePart1Length;
    private float valueLinePart1OffsetPercentage;
    private ValuePosition xValuePosition;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }

    public void setSliceSpace(float space) {
        this.sliceSpace = space;
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        this.usingSliceColorAsValueLineColor = enabled;
    }

    public void setValueLinePart1Length(float length) {
        this.valueLinePart1Length = length;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        this.valueLinePart1OffsetPercentage = percentage;
    }

    public void setXValuePosition(ValuePosition position) {
        this.xValuePosition = position;
    }
}
