/*
 * Exposes a native-ad layout's container and individual views for ad code to fill or bind, plus
 * switches for wrapped height, marquee and download guide.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseAdWrapper;

/** A native-ad layout: its views, and filling them from an ad wrapper. */
public interface INativeAdRender {
    Context getContext();

    <T extends ViewGroup> T getAdContainer();

    void setWrapHeight(boolean wrapHeight);

    ImageView getIconIV();

    void setDisplayMarquee(boolean needDisplayMarquee);

    void setEnableDownloadGuide(boolean enable);

    void setNativeDate(BaseAdWrapper<?> adWrapper);

    int getAdContainerLayout();

    ImageView getAdTagIV();

    TextView getAdTitleTV();

    ViewGroup getBannerContainer();

    ImageView getBannerIV();

    TextView getDesTV();

    TextView getBtnTV();

    View getClickView();

    View getCloseBtn();
}
