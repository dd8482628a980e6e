/*
 * Wraps the adapter_bill_inner_list layout so callers reach its image view and number text view as
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds each required child by id and returns the binding or throws if one is absent.
 * bind can also be called on its own for a view that is already inflated.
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

import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;

public final class AdapterBillInnerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBillInnerList;

    @NonNull
    public final TextView tvNum;

    private AdapterBillInnerListBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivBillInnerList, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivBillInnerList = ivBillInnerList;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBillInnerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBillInnerListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it; attaching is left
        // to the next step, and passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_bill_inner_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBillInnerListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out while id still holds that view's id, so the thrown message
        // names the first missing view.
        missingId: {
            id = R.id.iv_bill_inner_list;
            ImageView ivBillInnerList = rootView.findViewById(id);
            if (ivBillInnerList == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            return new AdapterBillInnerListBinding((ConstraintLayout) rootView, ivBillInnerList,
                    tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
    }
}
