/*
 * Static facade whose every method forwards its arguments unchanged to the same-named method of
 * WindowHelper. The methods cover full-screen and translucent windows, status and navigation bar
 * heights, padding for the status bar, and status bar visibility and style.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class ImmersiveUtils {

    public static void setFullScreen(Activity activity) {
        WindowHelper.setFullScreen(activity);
    }

    public static int getStatusBarHeight(Resources resources) {
        return WindowHelper.getStatusBarHeight(resources);
    }

    public static int getNavigationBarHeight(Resources resources) {
        return WindowHelper.getNavigationBarHeight(resources);
    }

    public static void applyStatusBarPadding(Context context, View rootView) {
        WindowHelper.applyStatusBarPadding(context, rootView);
    }

    /**
     * isDay, color and progress are passed through without checks. The annotation marks that
     * activity must not be null.
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean isDay, int color, int progress) {
        WindowHelper.setStatusBarStyle(activity, isDay, color, progress);
    }

    public static void hideStatusBar(Activity activity) {
        WindowHelper.hideStatusBar(activity);
    }

    public static void setLightStatusBar(Activity activity, boolean isLight) {
        WindowHelper.setLightStatusBar(activity, isLight);
    }

    public static void setTranslucentWindow(Window window) {
        WindowHelper.setTranslucentWindow(window);
    }

}
