/*
 * Builds a Toast on the application context so a passed Activity isn't kept.
 */
package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // Only builds the toast; the caller still has to call show.
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
