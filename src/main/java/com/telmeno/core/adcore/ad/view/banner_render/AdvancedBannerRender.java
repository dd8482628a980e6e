/*
 * Renders a native ad's banner into a caller-supplied container. Each render call clears the
 * container; if the ad wrapper has at least one image URL, it adds a full-size ImageView and loads
 * the first URL through Universal Image Loader's shared instance with the SDK's default options.
 * setImageStyle only affects later render calls, not a view that is already added.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.base.net.imageLoader.ImageOptionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.BaseAdWrapper;

/**
 * Fills a banner container with the ad's first image in an ImageView scaled by the image style
 * (CROP fills the area, FIT shows the whole image).
 */
public class AdvancedBannerRender implements IBannerRender {

    public static final int CROP = 1;
    public static final int FIT = 2;

    @IntDef({CROP, FIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageStyle {
    }

    private final ViewGroup container;
    /**
     * Defaults to CROP; render maps FIT to FIT_CENTER and any other value, including one outside
     * ImageStyle, to CENTER_CROP.
     */
    private int imageStyle = CROP;

    public AdvancedBannerRender(ViewGroup container) {
        this.container = container;
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    @Override
    public void render(BaseAdWrapper<?> adWrapper) {
        if (container == null) {
            return;
        }
        // The container is cleared before the URL check, so an ad without images leaves it empty
        // instead of showing the previous ad's image.
        container.removeAllViews();
        List<String> urls = adWrapper.getImageUrls();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(imageStyle == FIT ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        // MATCH_PARENT in both directions makes the scale type decide how the image fills the
        // container's whole area.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(urls.get(0), imageView, ImageOptionUtils.getDefaultOption());
    }
}
