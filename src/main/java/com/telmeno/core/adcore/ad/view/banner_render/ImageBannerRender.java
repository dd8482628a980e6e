/*
 * Loads the ad wrapper's first image URL into the one ImageView given at construction, using
 * Universal Image Loader's shared instance and the SDK's default display options.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

import unnamed.BaseAdWrapper;

/** Shows the ad's first image in one ImageView. */
public class ImageBannerRender implements IBannerRender {

    private final ImageView imageView;

    public ImageBannerRender(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(BaseAdWrapper<?> adWrapper) {
        List<String> urls = adWrapper.getImageUrls();
        // With a null or empty URL list nothing is loaded, so the view keeps the image it showed
        // before.
        if (urls != null && !urls.isEmpty()) {
            ImageLoader.getInstance().displayImage(urls.get(0), imageView, ImageOptionUtils.getDefaultOption());
        }
    }
}
