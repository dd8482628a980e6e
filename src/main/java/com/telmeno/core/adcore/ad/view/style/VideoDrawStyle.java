/*
 * Supplies the views and styling for one feed ad layout, looking each view up inside mAdContainer,
 * which the base renderer fills from getAdContainerLayout. The call-to-action button gets a
 * rounded gradient background and an optional text color, read from fields each time getBtnTV
 * runs, so setBtnBackgroundColors and setBtnTextColor must be called before the base class asks
 * for the button. initBannerRender wraps the banner container in an AdvancedBannerRender using the
 * image style from getDrawStyle. This layout provides no banner image view and no close button.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.quavafen.template.StringCipher;

import unnamed.DimensionUtils;

public class VideoDrawStyle extends BaseFeedRender {
    /**
     * Default two-stop gradient; the setter keeps this array at two or more entries, which
     * GradientDrawable needs.
     */
    private int[] colors = new int[]{0xfff5454d, 0xffc835f4};
    /**
     * Zero means unset: getBtnTV then keeps the layout's own text color.
     */
    private int btnTextColor = Color.parseColor(StringCipher.decrypt(""));


    public VideoDrawStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_video_draw_style_layout;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.ad_view_container);
    }

    @Override
    public TextView getBtnTV() {
        TextView btn = mAdContainer.findViewById(R.id.ad_btn);
        // Repeats the setter's rule, so only an array of two or more colors replaces the
        // background.
        if (colors != null && colors.length > 1) {
            // Gradient runs from bottom-left to top-right, and the 22dp radius below rounds the
            // button into a pill shape.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            drawable.setCornerRadius(DimensionUtils.dpToPx(22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            btn.setBackground(drawable);
        }
        if (btnTextColor != 0) {
            btn.setTextColor(btnTextColor);
        }
        return btn;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_des);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);

    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    /**
     * Protected so a subclass can pick another image style; initBannerRender reads it through this
     * method.
     */
    @AdvancedBannerRender.ImageStyle
    protected int getDrawStyle() {
        return 2;
    }

    @Override
    protected void initBannerRender() {
        // The render is bound to the container returned by getBannerContainer, so that view must
        // already be in the inflated layout.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        bannerRender.setImageStyle(getDrawStyle());
        setBannerRender(bannerRender);
    }

    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.click_view);
    }

    /**
     * Null or empty input is ignored and the previous colors stay; one color is doubled into a
     * solid fill, e.g. {c} becomes {c, c}. A longer array is stored as given, not copied, so later
     * edits by the caller show up in the next getBtnTV.
     */
    public void setBtnBackgroundColors(int[] colors) {
        if (colors != null && colors.length > 1) {
            this.colors = colors;
        } else if (colors != null && colors.length == 1) {
            this.colors = new int[]{colors[0], colors[0]};
        }
    }

    public void setBtnTextColor(int btnTextColor) {
        this.btnTextColor = btnTextColor;
    }
}
