package com.telmeno.core.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCoreConfig;

/**
 * Opens the user agreement and the privacy policy. Their addresses come from the app's
 * AdCoreConfig; nothing sets its three addresses, so nothing opens until something does.
 */
public class SupportActions {

    public static void openUserAgreement(Context context) {
        AdCoreConfig params = AdCoreConfig.getParams();
        open(context, params != null ? params.getUserAgreementUrl() : null);
    }

    public static void openPrivacyPolicy(Context context) {
        AdCoreConfig params = AdCoreConfig.getParams();
        open(context, params != null ? params.getPrivacyPolicyUrl() : null);
    }

    public static void launchPrivacyPolicy(Activity activity) {
        openPrivacyPolicy(activity);
    }

    public static void launchUserPolicy(Activity activity) {
        openUserAgreement(activity);
    }

    /** Opens the page in a browser; false when there is no address or nothing can show it. */
    static boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
