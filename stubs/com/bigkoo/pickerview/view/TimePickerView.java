// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView, not served by any registry here):
// year/month/day/hour/minute/second wheels in the app's custom layout, shown in a dialog or over a decor view.
// Own code written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;
    private ViewGroup decorView;
    private boolean showing;
    private boolean keyBackCancelable = true;
    private OnDismissListener onDismissListener;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        FrameLayout content = new FrameLayout(options.context);
        content.setId(R.id.content_container);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(content, lp);
        if (!options.isDialog) {
            rootView.setBackgroundColor(options.outSideColor);
            rootView.setOnClickListener(v -> {
                if (options.outSideCancelable) {
                    dismiss();
                }
            });
        }
        View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
        content.addView(custom);
        custom.setClickable(true);
        if (options.customListener != null) {
            options.customListener.customLayout(custom);
        }
        for (int i = 0; i < 6; i++) {
            View v = custom.findViewById(WHEEL_IDS[i]);
            if (v instanceof WheelView) {
                wheels[i] = (WheelView) v;
                wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
                wheels[i].setLabel(options.labels[i]);
                wheels[i].setCenterLabel(options.centerLabel);
                wheels[i].setTextSize(options.textSizeContent * options.context.getResources().getDisplayMetrics().scaledDensity);
                wheels[i].setItemsVisibleCount(options.itemsVisibleCount);
                wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
                wheels[i].setDividerColor(options.dividerColor);
                wheels[i].setDividerType(options.dividerType);
                wheels[i].setTextColorCenter(options.textColorCenter);
                wheels[i].setBackgroundColor(options.bgColorWheel);
                wheels[i].setCyclic(options.cyclic);
                final int field = i;
                wheels[i].setOnItemSelectedListener(index -> onWheelChanged(field));
            }
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private int rangeStart(int i) {
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
            case Calendar.DAY_OF_MONTH:
                return 1;
            default:
                return 0;
        }
    }

    private int rangeEnd(int i) {
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            case Calendar.MONTH:
                return 11;
            case Calendar.DAY_OF_MONTH:
                return selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    private void fillWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            List<String> items = new ArrayList<>();
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            for (int v = rangeStart(i); v <= rangeEnd(i); v++) {
                items.add(String.valueOf(v + offset));
            }
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(selected.get(FIELDS[i]) - rangeStart(i));
        }
    }

    private void onWheelChanged(int changed) {
        readWheels();
        fillWheels();
    }

    private void readWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && options.type[i]) {
                int value = rangeStart(i) + wheels[i].getCurrentItem();
                if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                    continue;
                }
                selected.set(FIELDS[i], value);
            }
        }
        int dayIndex = 2;
        if (wheels[dayIndex] != null && options.type[dayIndex]) {
            int max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(1 + wheels[dayIndex].getCurrentItem(), max));
        }
        clampToRange();
    }

    private void clampToRange() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        clampToRange();
        fillWheels();
    }

    /** Reads the wheels and hands the picked date to the OnTimeSelectListener. */
    public void returnData() {
        readWheels();
        if (options.timeSelectListener != null) {
            // This stub passes its own root view as the second argument, whereas the library's
            // picker passes the view given to show(View), which is null after a plain show().
            options.timeSelectListener.onTimeSelect(selected.getTime(), rootView);
        }
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Dialog getDialog() {
        if (dialog == null && options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
            dialog.setCancelable(keyBackCancelable);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.setOnDismissListener(d -> {
                showing = false;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(this);
                }
            });
        }
        return dialog;
    }

    public boolean isShowing() {
        return options.isDialog ? dialog != null && dialog.isShowing() : showing;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void show() {
        show(true);
    }

    /**
     * withAnim is ignored here and the view is added at once, whereas the library's picker plays
     * its slide-in animation when withAnim is true.
     */
    public void show(boolean withAnim) {
        if (options.isDialog) {
            getDialog().show();
            showing = true;
            return;
        }
        if (showing) {
            return;
        }
        decorView = options.decorView;
        if (decorView == null && options.context instanceof android.app.Activity) {
            decorView = ((android.app.Activity) options.context).findViewById(android.R.id.content);
        }
        if (decorView != null) {
            decorView.addView(rootView);
            showing = true;
        }
    }

    /**
     * Here the view is removed at once, whereas the library's picker first plays its out animation
     * and only then removes the view and calls the dismiss listener.
     */
    public void dismiss() {
        if (options.isDialog) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (decorView != null && showing) {
            decorView.removeView(rootView);
            showing = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    public TimePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
}
