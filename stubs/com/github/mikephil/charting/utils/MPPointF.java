// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a plain stand-in
// that lets the app run; nothing is drawn. Own code written from the app's callers (called members only).
// A point (x, y) in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
