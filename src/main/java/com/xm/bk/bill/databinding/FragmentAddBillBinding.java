/*
 * Holds typed references to the twelve bound children of the fragment_add_bill layout: a category
 * container, two EditText fields, an account icon, a BKKeyboardView, four LinearLayouts and three
 * text views. Fragment code can wire these without its own lookups. inflate builds the tree from
 * the layout resource and delegates to bind, which checks every child in declaration order. bind
 * then either constructs the binding or throws naming the first missing id. All fields are final
 * and set once in the private constructor, so a binding always refers to the single view tree it
 * was built from.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;
import com.xm.bk.bill.ui.keyboard.BKKeyboardView;

public final class FragmentAddBillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the container itself is bound; any view inside it has no field here and must be looked
     * up or added by the caller.
     */
    @NonNull
    public final FrameLayout categoryContainer;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final EditText etNote;

    @NonNull
    public final ImageView ivAccountIcon;

    /**
     * BKKeyboardView comes from the app's ui.keyboard package. The layout must declare that class
     * for keyboard_view, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final BKKeyboardView keyboardView;

    @NonNull
    public final LinearLayout llAlternative;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llHideKeyboardShow;

    @NonNull
    public final LinearLayout llKeyboard;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAlternative;

    @NonNull
    public final TextView tvDate;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every argument is non-null.
     */
    private FragmentAddBillBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull FrameLayout categoryContainer, @NonNull EditText etInput,
                                   @NonNull EditText etNote, @NonNull ImageView ivAccountIcon,
                                   @NonNull BKKeyboardView keyboardView, @NonNull LinearLayout llAlternative,
                                   @NonNull LinearLayout llDate, @NonNull LinearLayout llHideKeyboardShow,
                                   @NonNull LinearLayout llKeyboard, @NonNull TextView tvAccount,
                                   @NonNull TextView tvAlternative, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.categoryContainer = categoryContainer;
        this.etInput = etInput;
        this.etNote = etNote;
        this.ivAccountIcon = ivAccountIcon;
        this.keyboardView = keyboardView;
        this.llAlternative = llAlternative;
        this.llDate = llDate;
        this.llHideKeyboardShow = llHideKeyboardShow;
        this.llKeyboard = llKeyboard;
        this.tvAccount = tvAccount;
        this.tvAlternative = tvAlternative;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps attachment explicit, so bind always
        // receives the inflated root rather than the parent it was added to.
        View root = inflater.inflate(R.layout.fragment_add_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddBillBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.category_container;
            FrameLayout categoryContainer = rootView.findViewById(id);
            if (categoryContainer == null) {
                break missingId;
            }

            // Unlike most ids here, etInput and etNote use camel case, so renaming them in the
            // layout changes the R.id names used in these two lookups.
            id = R.id.etInput;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.etNote;
            EditText etNote = rootView.findViewById(id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.iv_account_icon;
            ImageView ivAccountIcon = rootView.findViewById(id);
            if (ivAccountIcon == null) {
                break missingId;
            }

            id = R.id.keyboard_view;
            BKKeyboardView keyboardView = rootView.findViewById(id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.ll_alternative;
            LinearLayout llAlternative = rootView.findViewById(id);
            if (llAlternative == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = rootView.findViewById(id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_hide_keyboard_show;
            LinearLayout llHideKeyboardShow = rootView.findViewById(id);
            if (llHideKeyboardShow == null) {
                break missingId;
            }

            id = R.id.ll_keyboard;
            LinearLayout llKeyboard = rootView.findViewById(id);
            if (llKeyboard == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = rootView.findViewById(id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_alternative;
            TextView tvAlternative = rootView.findViewById(id);
            if (tvAlternative == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share the
            // LinearLayout or TextView type, so a swap among them would still compile but bind the
            // wrong views.
            return new FragmentAddBillBinding((ConstraintLayout) rootView, categoryContainer,
                    etInput, etNote, ivAccountIcon, keyboardView, llAlternative, llDate,
                    llHideKeyboardShow, llKeyboard, tvAccount, tvAlternative, tvDate);
        }
        // Runs only after a break, when id holds the first lookup that failed. For example, if the
        // first six views were found, id is ll_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
    }
}
