/*
 * List scroll listener that pauses image loading while the list is touch-scrolled or flung, each
 * case controlled by its own flag, and resumes loading when scrolling stops. Every scroll event is
 * then forwarded to an optional wrapped listener, so this class can sit in front of an existing
 * listener without replacing it.
 */
package unnamed;

import android.widget.AbsListView;

public class PauseOnScrollListener implements AbsListView.OnScrollListener {
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private final boolean pauseOnTouchScroll;
    private final boolean pauseOnFling;
    /**
     * May be null; checked before each forward.
     */
    private final AbsListView.OnScrollListener externalListener;

    public PauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader imageLoader, boolean pauseOnTouchScroll, boolean pauseOnFling) {
        // Convenience form with no wrapped listener.
        this(imageLoader, pauseOnTouchScroll, pauseOnFling, null);
    }

    public PauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader imageLoader, boolean pauseOnTouchScroll, boolean pauseOnFling, AbsListView.OnScrollListener customListener) {
        this.imageLoader = imageLoader;
        this.pauseOnTouchScroll = pauseOnTouchScroll;
        this.pauseOnFling = pauseOnFling;
        this.externalListener = customListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Idle always resumes, whatever the two flags say.
                imageLoader.resume();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnTouchScroll) {
                    imageLoader.pause();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    imageLoader.pause();
                }
        }
        // Forwarded after the loader is paused or resumed, for every scroll state including
        // unknown ones.
        if (externalListener != null) {
            externalListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll never touches the loader; it only forwards.
        if (externalListener != null) {
            externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
