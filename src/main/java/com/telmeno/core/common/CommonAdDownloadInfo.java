/*
 * A plain bean describing a downloadable app: its name, download URL and package name, plus two
 * flags. It is Serializable, so it can travel in a Bundle or an Intent extra. No serialVersionUID
 * is declared, so Java computes one from the class's shape, and changing the fields changes it.
 */
package com.telmeno.core.common;

import java.io.Serializable;

/** The app an ad offers to download (fastjson bean). */
public class CommonAdDownloadInfo implements Serializable {

    private String appName;
    private String downloadUrl;
    private String packageName;
    /**
     * Both flags stay false when the JSON leaves them out.
     */
    private boolean needNotify;
    private boolean jumpMarket;

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public boolean isNeedNotify() { return needNotify; }
    public void setNeedNotify(boolean needNotify) { this.needNotify = needNotify; }
    public boolean isJumpMarket() { return jumpMarket; }
    public void setJumpMarket(boolean jumpMarket) { this.jumpMarket = jumpMarket; }
}
