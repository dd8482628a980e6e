// Stand-in for the calendar picker library (com.github.gzuliyujiang:CalendarPicker, served by no registry here):
// only the members the app calls, written from its callers.
package com.github.gzuliyujiang.calendarpicker.core;

import android.graphics.Color;

/** Colours of the week bar and the day cells; setters return the scheme. */
public class ColorScheme {
    private int weekTextColor = Color.DKGRAY;
    private int weekBackgroundColor = Color.TRANSPARENT;
    private int dayNormalTextColor = Color.BLACK;
    private int dayNormalBackgroundColor = Color.TRANSPARENT;
    private int dayInvalidTextColor = Color.LTGRAY;
    private int dayInvalidBackgroundColor = Color.TRANSPARENT;
    private int daySelectTextColor = Color.WHITE;
    private int daySelectBackgroundColor = 0xFFFF8A00;

    public ColorScheme weekTextColor(int color) {
        weekTextColor = color;
        return this;
    }

    public int weekTextColor() {
        return weekTextColor;
    }

    public int weekBackgroundColor() {
        return weekBackgroundColor;
    }

    public int dayNormalTextColor() {
        return dayNormalTextColor;
    }

    public int dayNormalBackgroundColor() {
        return dayNormalBackgroundColor;
    }

    public int dayInvalidTextColor() {
        return dayInvalidTextColor;
    }

    public int dayInvalidBackgroundColor() {
        return dayInvalidBackgroundColor;
    }

    public int daySelectTextColor() {
        return daySelectTextColor;
    }

    public int daySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }
}
