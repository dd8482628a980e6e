/*
 * Binds the dialog_calendar_bottom_layout tree: a calendar picker view, a date icon and label, a
 * plain divider view, and three text views. The inflate overloads create the views and call bind,
 * which looks up all seven children by id and stops at the first one that is absent. Otherwise
 * bind returns an immutable holder whose getRoot gives the ConstraintLayout for the dialog.
 * Callers that already have the view tree go straight to bind.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.calendarpicker.core.CalendarView;
import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;

public final class DialogCalendarBottomLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field type is checked at assignment in bind, so a view with this id but of another class
     * fails there with a ClassCastException, not with the missing-id error.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView ivDate;

    /**
     * Typed as a plain View, so a widget of any class with the line id satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvBackToday;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDate;

    private DialogCalendarBottomLayoutBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull CalendarView calendarView, @NonNull ImageView ivDate, @NonNull View line,
                                              @NonNull TextView tvBackToday, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                              @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.ivDate = ivDate;
        this.line = line;
        this.tvBackToday = tvBackToday;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalendarBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalendarBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, addView below attaches the root to a parent that must not
        // be null. When it is false, the root stays detached and the caller decides where it goes.
        View root = inflater.inflate(R.layout.dialog_calendar_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalendarBottomLayoutBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that after a break it holds the id that returned null.
        // For example, if tv_cancel is absent, the first four lookups succeed and the message
        // names tv_cancel.
        int id;
        missingId: {
            id = R.id.calendar_view;
            CalendarView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.iv_date;
            ImageView ivDate = rootView.findViewById(id);
            if (ivDate == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_back_today;
            TextView tvBackToday = rootView.findViewById(id);
            if (tvBackToday == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null, which is what backs the
            // @NonNull marks on the fields.
            return new DialogCalendarBottomLayoutBinding((ConstraintLayout) rootView, calendarView,
                    ivDate, line, tvBackToday, tvCancel, tvConfirm, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
    }
}
