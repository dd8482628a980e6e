/*
 * Sends a launch request straight to one shared WebLinkHandler instead of the full chain and
 * returns its result.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import unnamed.WebLinkHandler;

import unnamed.BaseActionHandler;

class HandleDoLaunch2 {

    private static BaseActionHandler sLaunchHandle = new WebLinkHandler();

    public static boolean launch(Context context, String packageName){
        return sLaunchHandle.doLaunch(context, packageName);
    }
}
