/*
 * Fans each ad callback out to one replaceable listener and then to a fixed list. Each event goes
 * first to the single listener, then to each non-null list entry in list order. Null values are
 * skipped at every level. The plain onAdShowFailed wraps itself in an ErrorInfo, so both
 * show-failure paths go through one method.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.List;

public class MultiAdListener implements IAdListener2 {
    /**
     * Replaceable at any time via setListener. Callbacks copy it into a local before use.
     */
    private IAdListener listener;
    /**
     * Held by reference and never copied here. It may be null, in which case only the single
     * listener is notified.
     */
    private final List<IAdListener> listeners;

    /**
     * No single listener at first; one can be set later with setListener.
     */
    public MultiAdListener(List<IAdListener> listeners) {
        this(null, listeners);
    }

    public void setListener(IAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        // Reading the field once per callback means a concurrent setListener cannot swap the
        // listener between the null check and the call.
        IAdListener listener = this.listener;
        if (listener != null) listener.onAdClicked();
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) adListener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdClosed() {
        IAdListener listener = this.listener;
        if (listener != null) listener.onAdClosed();
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) adListener.onAdClosed();
            }
        }
    }

    @Override
    public void onAdFailed(String message) {
        IAdListener listener = this.listener;
        if (listener != null) listener.onAdFailed(message);
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) adListener.onAdFailed(message);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        IAdListener listener = this.listener;
        if (listener != null) listener.onAdLoaded();
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) adListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdShowFailed() {
        // Code -500 with an empty message marks a show failure that came without details.
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setCode(-500);
        errorInfo.setMessage("");
        // Delegates to the ErrorInfo overload, which notifies every listener.
        onAdShowFailed(errorInfo);
    }

    @Override
    public void onAdShowed() {
        IAdListener listener = this.listener;
        if (listener != null) listener.onAdShowed();
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) adListener.onAdShowed();
            }
        }
    }

    @Override
    public void onRewardFinish() {
        IAdListener listener = this.listener;
        if (listener != null) listener.onRewardFinish();
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) adListener.onRewardFinish();
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        IAdListener listener = this.listener;
        if (listener != null) listener.onSkippedVideo();
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) adListener.onSkippedVideo();
            }
        }
    }

    @Override
    public void onStimulateSuccess() {
        IAdListener listener = this.listener;
        if (listener != null) listener.onStimulateSuccess();
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) adListener.onStimulateSuccess();
            }
        }
    }

    @Override
    public void onVideoFinish() {
        IAdListener listener = this.listener;
        if (listener != null) listener.onVideoFinish();
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) adListener.onVideoFinish();
            }
        }
    }

    /**
     * Either argument may be null.
     */
    public MultiAdListener(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * Each listener receives the plain onAdShowFailed. Those that also implement IAdListener2
     * first receive the ErrorInfo version. The single listener is handled before the list.
     */
    @Override
    public void onAdShowFailed(ErrorInfo info) {
        IAdListener listener = this.listener;
        if (listener != null) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(info);
            }
            if (this.listener != null) this.listener.onAdShowFailed();
        }
        List<IAdListener> listeners = this.listeners;
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null) {
                    if (adListener instanceof IAdListener2) {
                        ((IAdListener2) adListener).onAdShowFailed(info);
                    }
                    if (adListener != null) adListener.onAdShowFailed();
                }
            }
        }
    }
}
