package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import com.obraren.tool.web.WebActionHandler;

import unnamed.BaseActionHandler;

class HandleDoLaunch2 {

    private static BaseActionHandler sLaunchHandle = new WebActionHandler();

    public static boolean launch(Context context, String packageName){
        return sLaunchHandle.doLaunch(context, packageName);
    }
}
