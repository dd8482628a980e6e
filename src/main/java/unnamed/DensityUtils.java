package unnamed;

import android.content.Context;

/**
 * dp/px conversions used across the app. The screen-density forms reuse SystemDensityUtils;
 * dip2px uses the given context's density.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        return SystemDensityUtils.dipToPx(dp);
    }

    public static int dp2px(float dp) {
        return SystemDensityUtils.dipToPx(dp);
    }

    public static int pxToDp(float px) {
        return (int) (SystemDensityUtils.pxToDip(Math.round(px)) + 0.5f);
    }

    public static int dip2px(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}
