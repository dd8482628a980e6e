/*
 * Contract for loading one type of ad through an AdLoader, reporting failures to a listener as an
 * error string.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdLoadController {

    interface LoadListener {
        void onLoadFailed(String error);
    }

    void setLoadListener(LoadListener loadListener);

    void loadAd(AdLoader adLoader, LoadListener listener);

    int getAdType();
}
