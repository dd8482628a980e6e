/*
 * Implements IAdListener with every callback empty, so a caller overrides only the events it cares
 * about and the rest do nothing.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;

/** An IAdListener whose callbacks do nothing until overridden. */
public class AdLoadCallback implements IAdListener {
    @Override public void onAdLoaded() { }
    @Override public void onAdFailed(String msg) { }
    @Override public void onAdShowed() { }
    @Override public void onAdShowFailed() { }
    @Override public void onAdClicked() { }
    @Override public void onAdClosed() { }
    @Override public void onRewardFinish() { }
    @Override public void onSkippedVideo() { }
    @Override public void onStimulateSuccess() { }
    @Override public void onVideoFinish() { }
}
