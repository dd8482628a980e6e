/*
 * Wraps an HdAdBean so its label, image URL and jump protocol can be read through HdAdInteraction,
 * and turns a view into the ad's click target. A click first leaves a pending web callback and web
 * target in PendingWebHolder. It then launches the jump protocol, tells the listener, reports the
 * click to the bean's callback URL and records the click for Sensors analytics.
 */
package com.telmeno.core.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

import com.telmeno.core.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.telmeno.core.adcore.core.launch.AdLaunchHelper;
import com.telmeno.core.common.HdAdBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCipher;

import unnamed.HdAdClickReporter;
import unnamed.HdAdListener;
import unnamed.PendingWebHolder;
import unnamed.WebCallback;

public class HdAdData  implements HdAdInteraction{

    private HdAdBean adBean;
    /**
     * May be null; every use below checks it first, so a null listener only skips the click and
     * close notifications.
     */
    public HdAdListener listener;

    public HdAdData ( HdAdBean item, HdAdListener listener) {
        this.adBean = item;
        this.listener = listener;
    }
    @Override
    public String getLabel(){
        return adBean.getLabel();
    }

    /**
     * @Description 获取图片url
     */
    @Override
    public String getImage(){
        return adBean.getImage();
    }

    /**
     * @Description 获取点击链接
     */
    @Override
    public String getJumpProtocol(){
        return adBean.getJumpProtocol();
    }

    @Override
    public void registerClickListener(View view) {
        // With a null view no click handler is set and the method does nothing.
        if(view != null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Stored before handleLaunch runs, so the close callback and the
                    // TuiAHdWebInterface target are already in the holder when the jump protocol
                    // is launched.
                    PendingWebHolder.getInstance().setPendingCallback(new WebCallback() {
                        @Override
                        public void run() {
                            closeAd();
                        }
                    });
                    PendingWebHolder.getInstance().setPendingWeb(StringCipher.decrypt(""), TuiAHdWebInterface.class);
                    AdLaunchHelper.handleLaunch(view.getContext(), adBean.getJumpProtocol());
                    if(listener != null) {
                        listener.onAdClicked();
                    }
                    // The click report runs whether or not a listener is present.
                    HdAdClickReporter.getInstance(view.getContext()).reportClick(adBean.getClickCallbackUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                private void closeAd(){
                    if (listener != null) listener.onClose();
                }
            });
        }
    }
}
