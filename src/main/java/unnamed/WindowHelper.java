/*
 * Controls the activity window and status bar. Some methods set window flags or system-UI flags on
 * the decor view, and others pass through to StatusBarUtils. setStatusBarStyle combines a colour
 * with a clamped alpha and then sets the icon tone through setLightStatusBar. setTranslucentWindow
 * and applyStatusBarPadding work as a pair: the first draws content under the bar, and the second
 * pushes a root view back down by the bar's height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obraren.tool.utils.StatusBarUtils;

/**
 * Window and status-bar helpers behind ImmersiveUtils (the members it calls).
 */
public class WindowHelper {

    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getStatusBarHeight(Resources resources) {
        return StatusBarUtils.getStatusBarHeight(resources);
    }

    public static int getNavigationBarHeight(Resources resources) {
        // Looks up the platform's own dimension by name. When the lookup returns 0 (no such
        // resource), the height is 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Moves the view's content below the status bar. */
    public static void applyStatusBarPadding(Context context, View rootView) {
        // The status-bar height is added to the view's current top padding, so a second call on
        // the same view adds it again.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + getStatusBarHeight(context.getResources()),
                rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    /** Status bar in the given colour with the given alpha (0-255); dark icons by day. */
    public static void setStatusBarStyle(Activity activity, boolean isDay, int color, int progress) {
        // Clamped to 0–255: a progress of 300 gives 255, and -5 gives 0. The colour's own alpha is
        // discarded; only its red, green and blue are kept.
        int alpha = Math.max(0, Math.min(255, progress));
        activity.getWindow().setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        setLightStatusBar(activity, isDay);
    }

    public static void hideStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing with the current flags keeps any system-UI flags already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void setLightStatusBar(Activity activity, boolean isLight) {
        StatusBarUtils.setLightStatusBar(activity, isLight);
    }

    /** Lets the content draw under a transparent status bar. */
    public static void setTranslucentWindow(Window window) {
        // Translucent-status is cleared and bar-background drawing is turned on so the colour set
        // at the end takes effect. The layout flags let the content extend under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
