/*
 * Gives typed access to the views of the activity_calendar_edit layout: an action bar, a
 * remind-content text field, a frame for a time picker, back and refresh icons, a period row, a
 * status bar and five text views. inflate builds the tree and defers to bind. bind looks up all
 * twelve children in a fixed order and only then calls the private constructor, so an instance
 * never holds a missing view. getRoot returns the ConstraintLayout at the top.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityCalendarEditBinding implements ViewBinding {
    /**
     * The root is private and reachable only through getRoot, whose return type is narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout actionBar;

    /**
     * The only editable child; the other text views are plain TextView.
     */
    @NonNull
    public final EditText remindContent;

    /**
     * A container only; what goes into it is decided by the callers of this binding.
     */
    @NonNull
    public final FrameLayout timePickerLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final LinearLayout periodLayout;

    @NonNull
    public final FakeStatusBar statusBar;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final TextView remindText;

    @NonNull
    public final TextView saveText;

    /**
     * Private. The argument order must match the call at the end of bind, because several
     * parameters share a type and a swap would still compile.
     */
    private ActivityCalendarEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout actionBar, @NonNull EditText remindContent,
            @NonNull FrameLayout timePickerLayout, @NonNull ImageView backButton,
            @NonNull ImageView refreshButton, @NonNull LinearLayout periodLayout,
            @NonNull FakeStatusBar statusBar, @NonNull TextView deleteText,
            @NonNull TextView pageTitle, @NonNull TextView periodText, @NonNull TextView remindText,
            @NonNull TextView saveText) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.remindContent = remindContent;
        this.timePickerLayout = timePickerLayout;
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.periodLayout = periodLayout;
        this.statusBar = statusBar;
        this.deleteText = deleteText;
        this.pageTitle = pageTitle;
        this.periodText = periodText;
        this.remindText = remindText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalendarEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalendarEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps one path for both
        // cases. Layout params are still built from the parent when one is given.
        View root = inflater.inflate(R.layout.activity_calendar_edit, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalendarEditBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one ends in an exception naming its id.
        int id;
        missingId: {
            // Each id is set before its lookup, so a break leaves id on the first view that was
            // not found.
            id = R.id.action_bar;
            RelativeLayout actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.edit_remind_content;
            EditText remindContent = rootView.findViewById(id);
            if (remindContent == null) {
                break missingId;
            }

            id = R.id.fl_time_picker;
            FrameLayout timePickerLayout = rootView.findViewById(id);
            if (timePickerLayout == null) {
                break missingId;
            }

            // iv_back and status_bar are ids also used in the about-us layout. findViewById
            // searches only this root's subtree, so the shared ids do not clash.
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView refreshButton = rootView.findViewById(id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.ll_period;
            LinearLayout periodLayout = rootView.findViewById(id);
            if (periodLayout == null) {
                break missingId;
            }

            id = R.id.status_bar;
            FakeStatusBar statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView deleteText = rootView.findViewById(id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.tv_page_title;
            TextView pageTitle = rootView.findViewById(id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.tv_period;
            TextView periodText = rootView.findViewById(id);
            if (periodText == null) {
                break missingId;
            }

            id = R.id.tv_remind;
            TextView remindText = rootView.findViewById(id);
            if (remindText == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView saveText = rootView.findViewById(id);
            if (saveText == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout throws ClassCastException if the layout's
            // top view is of any other type.
            return new ActivityCalendarEditBinding((ConstraintLayout) rootView, actionBar,
                    remindContent, timePickerLayout, backButton, refreshButton, periodLayout,
                    statusBar, deleteText, pageTitle, periodText, remindText, saveText);
        }
        // Reached only through a break. The exception message ends with the resource name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
    }
}
