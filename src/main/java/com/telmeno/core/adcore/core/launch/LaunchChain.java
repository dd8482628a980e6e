/*
 * Links action handlers into a chain of responsibility once, in the static initializer; launch
 * hands the action to the head.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import unnamed.ActivityJumpHandler;
import unnamed.AdPlanHandler;
import unnamed.AppLaunchHandler;
import unnamed.BaseActionHandler;
import unnamed.DownloadIntentHandler;
import unnamed.WebLinkHandler;
import unnamed.WithdrawSchemeHandler;

/**
 *@desc : 职责链处理
 */
class LaunchChain {

    private static BaseActionHandler sChainHead = new WithdrawSchemeHandler();

    static {

        // The order of these setNextHandler calls fixes the order in which handlers see an action:
        // withdraw scheme, ad plan, app launch, web link, download intent, activity jump. Whether
        // an action moves past a handler depends on that handler's doLaunch.
        BaseActionHandler mAdPlanHandler = new AdPlanHandler();
        sChainHead.setNextHandler(mAdPlanHandler);

        BaseActionHandler mKsHandler = new AppLaunchHandler();
        mAdPlanHandler.setNextHandler(mKsHandler);

        BaseActionHandler mWebLinkHandler = new WebLinkHandler();
        mKsHandler.setNextHandler(mWebLinkHandler);

        BaseActionHandler mDownloadHandler = new DownloadIntentHandler();
        mWebLinkHandler.setNextHandler(mDownloadHandler);

        BaseActionHandler mActivityHandler = new ActivityJumpHandler();
        mDownloadHandler.setNextHandler(mActivityHandler);
    }

    public static boolean launch(Context context, String action) {
        return sChainHead.doLaunch(context, action);
    }
}
