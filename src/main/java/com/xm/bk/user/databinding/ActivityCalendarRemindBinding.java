/*
 * Typed access to the five child views of the activity_calendar_remind layout: an action bar, a
 * back icon, an add-reminder row, a RecyclerView list and a status bar. inflate creates the tree
 * and calls bind. bind checks each child in order and builds the binding only when all are
 * present; otherwise it throws with the missing id's name.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityCalendarRemindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout addRemindLayout;

    /**
     * Only the view itself is held. This class does not set its adapter or its layout manager.
     */
    @NonNull
    public final RecyclerView remindList;

    @NonNull
    public final FakeStatusBar statusBar;

    /**
     * Private, so bind is the only way to get an instance, and every instance has all five views
     * non-null.
     */
    private ActivityCalendarRemindBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout actionBar, @NonNull ImageView backButton,
            @NonNull LinearLayout addRemindLayout, @NonNull RecyclerView remindList,
            @NonNull FakeStatusBar statusBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.addRemindLayout = addRemindLayout;
        this.remindList = remindList;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalendarRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalendarRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. Attachment, when asked for, is done by addView
        // below.
        View root = inflater.inflate(R.layout.activity_calendar_remind, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalendarRemindBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one ends in an exception naming its id.
        int id;
        missingId: {
            id = R.id.action_bar;
            RelativeLayout actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ll_add_remind;
            LinearLayout addRemindLayout = rootView.findViewById(id);
            if (addRemindLayout == null) {
                break missingId;
            }

            // For example, if rlv_remind is absent, the block breaks here with id still equal to
            // R.id.rlv_remind, and the status bar is never looked up.
            id = R.id.rlv_remind;
            RecyclerView remindList = rootView.findViewById(id);
            if (remindList == null) {
                break missingId;
            }

            id = R.id.status_bar;
            FakeStatusBar statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityCalendarRemindBinding((ConstraintLayout) rootView, actionBar,
                    backButton, addRemindLayout, remindList, statusBar);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
    }
}
