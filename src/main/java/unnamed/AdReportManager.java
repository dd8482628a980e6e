/*
 * Fans ad lifecycle events out to a fixed list of six load controllers: the AdRevenueManager
 * singleton and five tracker instances. Each event schedules one background task per controller.
 * onAppStart only attaches a failure listener, while onAdLoaded hands the loaded AdLoader to each
 * controller's loadAd. In both paths a load failure is forwarded to DeviceActivateManager, tagged
 * with that controller's ad type.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.thread.CommonCachedExecutors;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

public class AdReportManager implements AdEventListener {

    /**
     * Filled only in the constructor and afterwards only iterated.
     */
    private final List<AdLoadController> reporters = new ArrayList<>();

    /**
     * Add order is iteration order, so tasks are submitted in this order. When they actually run
     * depends on the executor.
     */
    private AdReportManager() {
        reporters.add(AdRevenueManager.getInstance());
        reporters.add(new AccumulativeEcpmTracker());
        reporters.add(new RewardEcpmTracker());
        reporters.add(new InterstitialEcpmTracker());
        reporters.add(new BannerEcpmTracker());
        reporters.add(new SplashEcpmTracker());

    }

    public static AdReportManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void reportWithLoader(AdLoadController controller, AdLoader loader) {
        controller.loadAd(loader, new AdLoadController.LoadListener() {

            @Override
            public void onLoadFailed(String error) {
                DeviceActivateManager.getInstance().reportAdLoadFailed(controller.getAdType(), error);
            }
        });
    }

    private void report(AdLoadController controller) {
        controller.setLoadListener(new AdLoadController.LoadListener() {

            @Override
            public void onLoadFailed(String error) {
                DeviceActivateManager.getInstance().reportAdLoadFailed(controller.getAdType(), error);
            }
        });
    }

    @Override
    public void onAppStart() {
        for (AdLoadController controller : reporters) {
            CommonCachedExecutors.runInThread(() -> report(controller));
        }
    }

    @Override
    public void onAdLoaded(AdLoader loader) {
        // A null loader schedules no tasks at all.
        if (loader == null) {
            return;
        }
        for (AdLoadController controller : reporters) {
            CommonCachedExecutors.runInThread(() -> reportWithLoader(controller, loader));
        }
    }

    /**
     * The holder's static init runs on the first getInstance call, and the JVM initializes a class
     * once, so one instance is built.
     */
    private static class SingletonHolder {
        private static final AdReportManager INSTANCE = new AdReportManager();
    }
}
