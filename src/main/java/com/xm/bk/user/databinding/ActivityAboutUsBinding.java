/*
 * Holds typed references to the views of the activity_about_us layout so that callers avoid
 * repeated lookups. The inflate methods build the view tree and hand it to bind. bind finds each
 * required child by id, wraps the contact section in its own binding and passes everything to the
 * private constructor. All view fields are final and set once. getRoot returns the ScrollView at
 * the top of the tree.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * The root is kept private and is exposed only through getRoot, which narrows the ViewBinding
     * return type to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView logoImage;

    /**
     * Held as a nested binding rather than a raw view, because bind wraps the layout_contact child
     * with LayoutContactUsBinding.bind.
     */
    @NonNull
    public final LayoutContactUsBinding contactLayout;

    @NonNull
    public final LinearLayout privacyPolicyLayout;

    @NonNull
    public final LinearLayout updateRecordLayout;

    @NonNull
    public final LinearLayout userPolicyLayout;

    @NonNull
    public final FakeStatusBar statusBar;

    @NonNull
    public final TextView contactTitle;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    /**
     * Private, so instances come only from bind, which ensures every argument was found in the
     * tree.
     */
    private ActivityAboutUsBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
            @NonNull ImageView logoImage, @NonNull LayoutContactUsBinding contactLayout,
            @NonNull LinearLayout privacyPolicyLayout, @NonNull LinearLayout updateRecordLayout,
            @NonNull LinearLayout userPolicyLayout,
            @NonNull FakeStatusBar statusBar,
            @NonNull TextView contactTitle, @NonNull TextView nameText,
            @NonNull TextView titleText, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.contactLayout = contactLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.updateRecordLayout = updateRecordLayout;
        this.userPolicyLayout = userPolicyLayout;
        this.statusBar = statusBar;
        this.contactTitle = contactTitle;
        this.nameText = nameText;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the root can be added by hand below. The parent is still
        // passed so that the root's layout params are built for that container.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one ends in an exception naming its id.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still names the view
            // that was not found.
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.layout_contact;
            View layoutContact = rootView.findViewById(id);
            if (layoutContact == null) {
                break missingId;
            }
            // The contact view is wrapped only after its own null check, so the nested binding
            // always receives a non-null view.
            LayoutContactUsBinding contactLayout = LayoutContactUsBinding.bind(layoutContact);

            id = R.id.ll_privacy_policy;
            LinearLayout privacyPolicyLayout = rootView.findViewById(id);
            if (privacyPolicyLayout == null) {
                break missingId;
            }

            id = R.id.ll_update_record;
            LinearLayout updateRecordLayout = rootView.findViewById(id);
            if (updateRecordLayout == null) {
                break missingId;
            }

            id = R.id.ll_user_policy;
            LinearLayout userPolicyLayout = rootView.findViewById(id);
            if (userPolicyLayout == null) {
                break missingId;
            }

            id = R.id.status_bar;
            FakeStatusBar statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_contact_title;
            TextView contactTitle = rootView.findViewById(id);
            if (contactTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            // The root is cast to ScrollView. A layout whose top view is of another type would
            // throw ClassCastException here.
            return new ActivityAboutUsBinding((ScrollView) rootView, backButton, logoImage,
                    contactLayout, privacyPolicyLayout, updateRecordLayout, userPolicyLayout, statusBar, contactTitle, nameText,
                    titleText, versionText);
        }
        // getResourceName gives the full resource name of the missing id, and that name becomes
        // the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
    }
}
