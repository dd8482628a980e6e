/*
 * Holds the Application process-wide; init must run first, or getContext throws
 * IllegalStateException.
 */
package com.telmeno.core.base;

import android.app.Application;
import android.content.Context;

import com.quavafen.template.StringCipher;

public class BaseApplicationProxy {

    private static Application sApplication;

    public static Context getContext() {
        if (sApplication == null) {
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        return sApplication.getApplicationContext();
    }

    /**
     * A later call replaces the stored Application.
     */
    public static void init(Application context) {
        sApplication = context;
    }
}
