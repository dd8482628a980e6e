/*
 * Shared base for native ad renderers. The constructor inflates the subclass's layout and sets up
 * a banner render. setNativeDate copies an ad wrapper's title, tag, button text, description,
 * banner and icon into whichever views the subclass supplies. Subclasses return null for views
 * their layout lacks, and each step checks for that. Finally the banner container is tagged with
 * the layout id and this renderer, and the wrapper receives the container, banner and clickable
 * views.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.IBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.ImageBannerRender;
import com.telmeno.core.base.net.imageLoader.ImageOptionUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseAdWrapper;
import unnamed.ViewUtils;

public abstract class BaseNativeAdRender implements INativeAdRender {
    private Context mContext;
    protected ViewGroup mAdContainer;
    protected IBannerRender mBannerRender;
    protected boolean wrapHeight;
    boolean mEnableDownloadGuide;
    boolean needDisplayMarquee;

    public BaseNativeAdRender(Context context, ViewGroup container) {
        // Keeps only the application context, not the caller's context.
        mContext = context.getApplicationContext();
        // attachToRoot is false, so the caller must attach the container. getAdContainerLayout and
        // initBannerRender are overridable methods called during construction, so they run before
        // any subclass field initialisers.
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), container, false);
        initBannerRender();
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) mAdContainer;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    /**
     * The default banner render draws into the subclass's banner ImageView. If that view is null,
     * mBannerRender stays null and banner rendering is skipped.
     */
    protected void initBannerRender() {
        ImageView mBannerIV = getBannerIV();
        if (mBannerIV != null) {
            setBannerRender(new ImageBannerRender(mBannerIV));
        }
    }

    protected void setBannerRender(IBannerRender renderSuppliver) {
        mBannerRender = renderSuppliver;
    }

    public IBannerRender getBannerRender() {
        return mBannerRender;
    }

    /**
     * Collects the button, banner container, icon, title, description and extra click view, in
     * that order, leaving out nulls. One view can appear twice if two getters return it.
     */
    protected List<View> getClickViews() {
        List<View> clickableViews = new ArrayList<>();
        checkAndSetView(clickableViews, getBtnTV());
        checkAndSetView(clickableViews, getBannerContainer());
        checkAndSetView(clickableViews, getIconIV());
        checkAndSetView(clickableViews, getAdTitleTV());
        checkAndSetView(clickableViews, getDesTV());
        checkAndSetView(clickableViews, getClickView());
        return clickableViews;
    }

    protected void checkAndSetView(List<View> list, View view) {
        if (view != null) {
            list.add(view);
        }
    }

    @Override
    public void setDisplayMarquee(boolean needDisplayMarquee) {
        this.needDisplayMarquee = needDisplayMarquee;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        mEnableDownloadGuide = enable;
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> adWrapper) {
        LogUtils.logi(null, StringCipher.decrypt(""));
        // Logging happens before the null check, so a null wrapper is logged but leaves every view
        // untouched.
        if (adWrapper == null) return;
        TextView adTitleTV = getAdTitleTV();
        if (adTitleTV != null) {
            adTitleTV.setText(adWrapper.getTitle());
        }
        // A tag resource id takes precedence over a tag URL. If neither is set, the tag view is
        // hidden.
        if (adWrapper.getAdTagResId() != 0) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                adTagIV.setImageResource(adWrapper.getAdTagResId());
            }
            ViewUtils.show(adTagIV);
        } else if (!TextUtils.isEmpty(adWrapper.getAdTagUrl())) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                ImageLoader.getInstance().displayImage(adWrapper.getAdTagUrl(), adTagIV, ImageOptionUtils.getDefaultOption());
            }
            ViewUtils.show(adTagIV);
        } else {
            ViewUtils.hide(getAdTagIV());
        }

        //setBtn
        TextView mBtnText = getBtnTV();
        if (mBtnText != null) {
            mBtnText.setText(adWrapper.getBtnText());
        }
        //setDesc
        TextView mDesText = getDesTV();
        if (mDesText != null) {
            mDesText.setText(adWrapper.getDescription());
        }
        //setBannerView
        if (mBannerRender != null) {
            mBannerRender.render(adWrapper);
        }
        ImageView mIconImage = getIconIV();
        if (mIconImage != null) {
            String iconImage = adWrapper.getIconUrl();
            // An empty icon URL falls back to the first image URL. If both are missing, the icon
            // keeps its space in the layout but is invisible.
            if (TextUtils.isEmpty(iconImage)) {
                List<String> urls = adWrapper.getImageUrls();
                if (urls != null && urls.size() > 0) {
                    iconImage = urls.get(0);
                }
            }
            if (iconImage != null) {
                mIconImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconImage, mIconImage, ImageOptionUtils.getDefaultOption());
            } else {
                mIconImage.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup bannerView = getBannerContainer();
        // getBannerContainer is used here without a null check, so every subclass must return a
        // non-null banner container.
        bannerView.setTag(R.id.tag_layout_id, getAdContainerLayout());
        bannerView.setTag(R.id.tag_native_render, this);
        List<View> clickViews = getClickViews();
        ViewGroup adContainer = getAdContainer();

        // Binding to the wrapper runs last, after every view has been filled.
        adWrapper.setNativeAdRender(this);
        adWrapper.bindAdContainer(bannerView, adContainer);
        adWrapper.registerClickViews(bannerView, clickViews);
    }
}
