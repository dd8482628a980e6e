// Stand-in for the ad SDK's AdWorker (com.telmeno.core.adcore.core.AdWorker), which asks the ad networks
// behind it for an ad of a product position. No ad network is part of this app: load() answers
// onAdFailed on the main thread and no loader is ever filled.
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.common.ad.SceneAdRequest;

public class AdWorker {

    public static final String NO_AD_NETWORK = "no ad network";

    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener adListener;

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        this.request = request;
        this.params = params;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public AdLoader getAdLoader() {
        return null;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailed(NO_AD_NETWORK);
            }
        });
    }

    public String getWorkerName() {
        return request != null ? request.getAdProductId() : null;
    }

    public boolean isVADPosId() { return false; }
    public boolean isVADRequest() { return false; }
    public boolean isHighEcpmPoolCache() { return false; }
    public boolean isUpdateLock() { return false; }

    public String getAdSource() {
        return null;
    }
}
