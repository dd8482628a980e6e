/*
 * Holds one download's URL, app name, package name and ad plan, all fixed at construction, plus a
 * mutable timestamp of the last refresh.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

/** A download MustangDownloadManager follows, with the time its notification was last refreshed. */
public class MustangDownloadBean {

    private final String downloadUrl;
    private final String appName;
    private final String packageName;
    private final AdPlanDto adPlanDto;
    /**
     * The only field that can change after construction; it reads 0 until setLastUpdateTime is
     * called.
     */
    private long lastUpdateTime;

    /**
     * No argument is checked, so nulls are stored as given.
     */
    public MustangDownloadBean(String downloadUrl, String appName, String packageName, AdPlanDto adPlanDto) {
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packageName;
        this.adPlanDto = adPlanDto;
    }

    public long getLastUpdateTime() { return lastUpdateTime; }
    public void setLastUpdateTime(long lastUpdateTime) { this.lastUpdateTime = lastUpdateTime; }
    public String getPackageName() { return packageName; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getAppName() { return appName; }
    public AdPlanDto getAdPlanDto() { return adPlanDto; }
}
