/*
 * Base renderer for interaction ads. It adds a countdown display and an advanced banner render to
 * the shared native binding. The constructor builds a text-based countdown renderer from the
 * subclass's countdown TextView, and renderCountdownTime forwards each tick to it.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.BaseAdWrapper;
import unnamed.Renderer;
import unnamed.TextViewRenderer;

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender {
    private Renderer mCountdownRender;

    public BaseInteractionRender(Context context, ViewGroup container) {
        super(context, container);
        // Runs after the super constructor has inflated mAdContainer, so getCountdownTV can find
        // views inside it.
        initCountdownRender();
    }

    @Override
    public void renderCountdownTime(int timeCountdown) {
        // If there is no countdown TextView, ticks are dropped.
        if (mCountdownRender != null) {
            mCountdownRender.render(timeCountdown);
        }
    }

    @Override
    protected void initBannerRender() {
        AdvancedBannerRender mBannerRender = new AdvancedBannerRender(getBannerContainer());
        //指定ImageStyle，处理一些特殊ImageStyle的情况
        @AdvancedBannerRender.ImageStyle
        int imageStyle = getImageStyle();
        // Zero means no special style, which keeps the render's default. Subclasses override
        // getImageStyle to choose one.
        if (imageStyle != 0) {
            mBannerRender.setImageStyle(imageStyle);
        }
        setBannerRender(mBannerRender);
    }

    @AdvancedBannerRender.ImageStyle
    protected int getImageStyle() {
        return 0;
    }

    protected void initCountdownRender() {
        TextView tv = getCountdownTV();
        if (tv != null) {
            setCountdownTimeRender(new TextViewRenderer(tv));
        }
    }

    void setCountdownTimeRender(Renderer countdownRender) {
        mCountdownRender = countdownRender;
    }

    /**
     * Overrides the parent setter with an empty body, so mEnableDownloadGuide keeps its default
     * for interaction renderers.
     */
    @Override
    public void setEnableDownloadGuide(boolean enable) {

    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> wrapper) {
        super.setNativeDate(wrapper);
    }


}
