/*
 * Base renderer for feed-style native ads that adds a close button on top of the shared native
 * binding. After the parent class binds the ad data, the config decides whether the close button
 * appears. Clicking it detaches the ad container, and in some cases its parent, then tells the
 * ad's listener that the ad closed.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.adcore.config.ConfigManager;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCipher;

import unnamed.BaseAdWrapper;
import unnamed.ViewUtils;

public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> adWrapper) {
        super.setNativeDate(adWrapper);
        View closeBtn = getCloseBtn();
        if (adWrapper != null && closeBtn != null) {
            ConfigBean configBean = ConfigManager.getInstance(closeBtn.getContext()).getConfig();
            // A missing config falls through to the else branch, so the button shows by default.
            // Only a false from isShowButton hides it.
            if (configBean != null && !configBean.isShowButton()) {
                closeBtn.setVisibility(View.GONE);
            } else {
                closeBtn.setVisibility(View.VISIBLE);
                closeBtn.setOnClickListener(v -> {
                    onCloseClicked(adWrapper, v);
                });
            }
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(BaseAdWrapper<?> wrapper, View v) {
        // The parent is read before the container is removed, because after removal it can no
        // longer be reached from the container.
        ViewGroup adParent = (ViewGroup) mAdContainer.getParent();
        if (adParent != null) {
            try {
                String parentClzName = adParent.getClass().getName();
                // The parent is also removed only when its class name equals one of four
                // deciphered names. Any exception here is swallowed so the close continues.
                if (StringCipher.decrypt("").equals(parentClzName)
                        || StringCipher.decrypt("").equals(parentClzName)
                        || StringCipher.decrypt("").equals(parentClzName)
                        || StringCipher.decrypt("").equals(parentClzName)) {
                    ViewUtils.removeFromParent(adParent);
                }
            } catch(Exception e) {
            }
        }
        try {
            ViewUtils.removeFromParent(mAdContainer);
        } catch(Exception e) {
        }

        // The listener is notified only after the views have been detached.
        IAdListener listener = wrapper.getAdListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
