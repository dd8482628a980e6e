/*
 * Contract between a refresh layout and a swipe-handling component. The component exposes its
 * primary and secondary views and its ready and swiping state. It receives layout sizes and touch
 * events and supplies an animator update listener built for a given width.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface SwipeHost {
    @NonNull
    View getSecondaryView();

    @NonNull
    View getView();

    boolean isReady();

    boolean isSwiping();

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int width);

    void onLayoutChanged(int width, int height, int marginTop);

    void onTouchEvent(MotionEvent ev);

    /**
     * Hands the component its layout and the two views it works with.
     */
    void bindViews(RefreshLayoutApi layout, View view, View view2);

    void setSwipeListener(TouchFilter touchFilter);

    void setLocked(boolean locked);
}
