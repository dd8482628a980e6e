/*
 * Gives the bill_dialog_delete layout a typed handle. inflate creates the tree, and bind checks
 * that the background view and the three text views exist before storing them in final fields.
 * Callers keep the binding for as long as the views live and reach the ConstraintLayout root
 * through getRoot.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;

public final class BillDialogDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private BillDialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
                                    @NonNull TextView tvLeft, @NonNull TextView tvRight,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is created without parent layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bill_dialog_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillDialogDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order: bg_view, tv_left, tv_right, tv_title. The first null ends
        // the search, so views after it are not looked up at all.
        missingId: {
            id = R.id.bg_view;
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new BillDialogDeleteBinding((ConstraintLayout) rootView, bgView, tvLeft, tvRight,
                    tvTitle);
        }
        // getResourceName turns the int id into its resource name, and the exception message is
        // that name appended to a fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
    }
}
