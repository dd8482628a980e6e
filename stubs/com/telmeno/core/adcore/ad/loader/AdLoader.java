// Stand-in for the ad SDK's per-source ad loader (com.telmeno.core.adcore.ad.loader.AdLoader), the layer
// behind which the ad networks (CSJ, GDT, TuiA, ...) load ads. No ad network is part of this app: a loader
// here only carries what the cache pools, preloader and eCPM accounting read from it, set by whoever makes it.
package com.telmeno.core.adcore.ad.loader;

import android.os.SystemClock;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.base.common.ad.SceneAdRequest;

public class AdLoader {

    /** The ad source (network) of a loader. */
    public static class AdSource {
        private final String sourceType;

        public AdSource(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceType() {
            return sourceType;
        }
    }

    private final String positionId;
    private final String sessionId;
    private final int positionType;
    private final double ecpm;
    private final AdSource source;
    private final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    private AdWorker targetWorker;
    private SceneAdRequest sceneAdRequest;
    private boolean supportCache = true;
    private boolean hasTransferShow;
    private int cacheQuoteCount;
    private long cacheTime;

    public AdLoader(String positionId, String sessionId, int positionType, String sourceType, double ecpm) {
        this.positionId = positionId;
        this.sessionId = sessionId;
        this.positionType = positionType;
        this.source = new AdSource(sourceType);
        this.ecpm = ecpm;
    }

    public String getPositionId() { return positionId; }
    public String getSessionId() { return sessionId; }
    public int getPositionType() { return positionType; }
    public AdSource getSource() { return source; }
    public double getEcpm() { return ecpm; }
    public StatisticsAdBean getStatisticsAdBean() { return statisticsAdBean; }
    public AdWorker getTargetWorker() { return targetWorker; }
    public SceneAdRequest getSceneAdRequest() { return sceneAdRequest; }
    public boolean isSupportCache() { return supportCache; }
    public boolean isHasTransferShow() { return hasTransferShow; }
    public void setHasTransferShow(boolean hasTransferShow) { this.hasTransferShow = hasTransferShow; }
    public void setImpressionOrder(int impressionOrder) { }
    public int getCacheQuoteCount() { return cacheQuoteCount; }
    public void addCacheQuoteCount() { cacheQuoteCount++; }
    public void setVADPosIdRequest() { }
    public void setHighEcpmPoolCache() { }
    public void setAdCodeSharePoolCache() { }

    /** The loader as it goes into a cache pool; the time it was cached starts its validity. */
    public AdLoader toCache() {
        cacheTime = SystemClock.elapsedRealtime();
        return this;
    }

    public long getCacheTime() { return cacheTime; }

    /** The loader whose ad succeeded, when this one stands for another: none without ad networks. */
    public AdLoader getSucceedLoader() { return null; }
}
