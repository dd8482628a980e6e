package com.telmeno.core.adcore.ad.view.style;

import android.widget.TextView;

/** A native render with a countdown (interstitial style). */
public interface IInteractionAdRender extends INativeAdRender {
    void renderCountdownTime(int timeCountdown);

    TextView getCountdownTV();
}
