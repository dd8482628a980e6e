package com.telmeno.core.adcore.core;

/** How an AdWorker may use the cache pools. */
public class AdWorkerParams {

    private boolean useCache;
    private boolean forceCache;

    public AdWorkerParams() {
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }
}
