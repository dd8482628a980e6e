// Stand-in for the calendar picker library (com.github.gzuliyujiang:CalendarPicker, served by no registry here):
// only the members the app calls, written from its callers.
package com.github.gzuliyujiang.calendarpicker.core;

/**
 * One cell of a month grid. Status codes: 0 normal, 1 invalid (outside the valid dates), 2 inside a selected
 * range, 3 range start, 4 single selected day, 5 range end, 6 stressed.
 */
public class DayEntity {
    private int status;
    private int valueStatus;
    private int day;

    DayEntity(int status, int day) {
        this.status = status;
        this.valueStatus = status;
        this.day = day;
    }

    public int status() {
        return status;
    }

    public int valueStatus() {
        return valueStatus;
    }

    /** The day of the month as text, "" for a blank cell. */
    public String value() {
        return day < 1 ? "" : String.valueOf(day);
    }

    /** Clears the cell before it is bound again. */
    public void recycle() {
        status = 0;
        valueStatus = 0;
        day = 0;
    }
}
