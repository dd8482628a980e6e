// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry here):
// dp to px with the context's density. Own code written from the app's callers.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}
