package com.telmeno.core.base.utils;

import java.util.Calendar;

/** The clock the SDK signs and counts with: the device clock moved by the last offset the server reported. */
public class TimeCompat {

    private static volatile long sOffset;

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + sOffset;
    }

    /** Takes the server's current time and keeps the difference to the device clock. */
    public static void updateCurrentTime(long serverTime) {
        if (serverTime > 0) {
            sOffset = serverTime - System.currentTimeMillis();
        }
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
