/*
 * Sample feed-style layout that maps each view getter to an id in its layout. It has no banner
 * image, description or icon. The constructor throws after the base setup, so no instance can be
 * obtained.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.quavafen.template.StringCipher;

public class DemoNativeAdStyle extends BaseFeedRender {

    public DemoNativeAdStyle(Context context, ViewGroup container) {
        super(context, container);
        // By the time this throw runs, the super constructor has already inflated the layout and
        // built the banner render.
        throw new IllegalStateException(StringCipher.decrypt(""));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_2;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }


    @Override
    public TextView getDesTV() {
        return null;
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return (TextView) mAdContainer.findViewById(R.id.default_btn);
    }


    @NonNull
    @Override
    public View getClickView() {
        // Returns the button view again, so getClickViews lists it twice.
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    protected void initBannerRender() {
        // Replaces the base ImageView banner render with an AdvancedBannerRender on the banner
        // container. The base render would have nothing to draw into, because getBannerIV returns
        // null.
        AdvancedBannerRender mBannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(mBannerRender);
    }

}
