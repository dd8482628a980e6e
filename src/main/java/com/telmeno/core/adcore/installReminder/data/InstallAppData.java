/*
 * Record of a downloaded app that is waiting to be installed. Source, package name, type,
 * placement and resource id have no setters here, while file path and install state can be updated
 * after creation.
 */
package com.telmeno.core.adcore.installReminder.data;

/** An app an ad downloaded, waiting to be installed: where its file is and which ad brought it. */
public class InstallAppData {

    private String adSource;
    private String filePath;
    private String packageName;
    private String installState;
    private String adType;
    private String adPlacement;
    private String adResourceId;

    public String getAdSource() { return adSource; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getPackageName() { return packageName; }
    public String getInstallState() { return installState; }
    public void setInstallState(String installState) { this.installState = installState; }
    public String getAdType() { return adType; }
    public String getAdPlacement() { return adPlacement; }
    public String getAdResourceId() { return adResourceId; }

    @Override
    public String toString() {
        // Prints every field by name and writes fields that were never set as null.
        return "InstallAppData{adSource=" + adSource + ", filePath=" + filePath + ", packageName=" + packageName
                + ", installState=" + installState + ", adType=" + adType + ", adPlacement=" + adPlacement
                + ", adResourceId=" + adResourceId + "}";
    }
}
