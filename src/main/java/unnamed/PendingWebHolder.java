/*
 * Process-wide holder that parks one web page request, a URL plus an interface class, and one
 * callback until a consumer takes them. Each take returns the stored value and clears it, so a
 * value is returned by at most one take call; a new set replaces any value not yet taken.
 */
package unnamed;

import android.util.Pair;

import com.telmeno.core.base.common.BaseWebInterface;

public class PendingWebHolder {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile PendingWebHolder instance;
    private Pair<String, Class<? extends BaseWebInterface>> pendingWeb;
    private WebCallback pendingCallback;

    public static PendingWebHolder getInstance() {
        if (instance == null) {
            synchronized (PendingWebHolder.class) {
                if (instance == null) {
                    instance = new PendingWebHolder();
                }
            }
        }
        return instance;
    }

    public Pair<String, Class<? extends BaseWebInterface>> takePendingWeb() {
        Pair<String, Class<? extends BaseWebInterface>> pendingWeb = this.pendingWeb;
        this.pendingWeb = null;
        return pendingWeb;
    }

    public WebCallback takePendingCallback() {
        WebCallback pendingCallback = this.pendingCallback;
        this.pendingCallback = null;
        return pendingCallback;
    }

    public void setPendingCallback(WebCallback callback) {
        this.pendingCallback = callback;
    }

    /**
     * Wraps the URL and class in one Pair so both are always taken together.
     */
    public void setPendingWeb(String webUrl, Class<? extends BaseWebInterface> weInterClass) {
        this.pendingWeb = new Pair<>(webUrl, weInterClass);
    }

}
