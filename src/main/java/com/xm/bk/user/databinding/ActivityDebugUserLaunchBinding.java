/*
 * Binding for activity_debug_user_launch, which has no looked-up children and holds only the root
 * ConstraintLayout. inflate builds the tree and attaches it to the parent on request; bind wraps
 * the given root.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.user.R;

public final class ActivityDebugUserLaunchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityDebugUserLaunchBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugUserLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugUserLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_debug_user_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugUserLaunchBinding bind(@NonNull View rootView) {
        // An explicit null guard, because there are no child lookups to fail first. A null root
        // throws here, before the cast.
        if (rootView == null) {
            throw new NullPointerException(StringCipher.decrypt(""));
        }

        // Throws ClassCastException if the root view is not a ConstraintLayout.
        return new ActivityDebugUserLaunchBinding((ConstraintLayout) rootView);
    }
}
