package com.telmeno.core.support.functions;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreConfig;

/** The feedback page and the privacy policy for the mine page (addresses from AdCoreConfig). */
public class SupportFunctions {

    public static void openFeedback(Context context) {
        AdCoreConfig params = AdCoreConfig.getParams();
        SupportActions.open(context, params != null ? params.getFeedbackUrl() : null);
    }

    /** Opens the privacy policy; the second argument is an explicit address (null: the configured one). */
    public static void openPrivacy(Context context, String url) {
        if (url == null) {
            SupportActions.openPrivacyPolicy(context);
        } else {
            SupportActions.open(context, url);
        }
    }
}
