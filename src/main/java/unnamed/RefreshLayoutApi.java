/*
 * Declares operations on a refresh layout: access to its kernel and footer, setting its state,
 * animating to an offset, and configuring header, footer, drag rate, state animation and the
 * no-more-data state. Nine of its twelve methods return the interface itself, which allows chained
 * calls.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutApi {

    @NonNull SwipeHost getRefreshKernel();
    RefreshLayoutApi setRefreshState(@NonNull RefreshState state);
    ValueAnimator animateToOffset(int offset);
    @NonNull RefreshLayout getRefreshFooter();

    RefreshLayoutApi setEnableRefresh(boolean enableRefresh);
    RefreshLayoutApi setDragRate(int rate);
    RefreshLayoutApi setRefreshFooter(@NonNull Flaggable footer, boolean exclude);
    RefreshLayoutApi setHeaderInsetStart(@NonNull Flaggable header, boolean fromContent);
    RefreshLayoutApi setHeaderOffsetSpinner(@NonNull Flaggable header, int headerOffset);
    RefreshLayoutApi setStateAnimation(int duration, boolean reset);
    RefreshLayoutApi setRefreshHeader(@NonNull Flaggable header);
    RefreshLayoutApi resetNoMoreData();

}
