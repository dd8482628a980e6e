// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView, not served by any registry here):
// the library's view ids, which the app's picker layouts and TimePickerHelper use; they are the app's own ids.
package com.bigkoo.pickerview;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int content_container = com.xm.bk.R.id.content_container;
        public static final int year = com.xm.bk.R.id.year;
        public static final int month = com.xm.bk.R.id.month;
        public static final int day = com.xm.bk.R.id.day;
        public static final int hour = com.xm.bk.R.id.hour;
        public static final int min = com.xm.bk.R.id.min;
        public static final int second = com.xm.bk.R.id.second;

        private id() {
        }
    }
}
