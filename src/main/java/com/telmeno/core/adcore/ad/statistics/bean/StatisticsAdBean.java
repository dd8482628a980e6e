/*
 * Holds the statistics of one ad: the app it advertises, position and strategy ids, the placement
 * that was chosen and the cached placement it was weighed against, eCPM values, request and
 * interaction timings, impression counts and flags. Nearly every field has only a getter;
 * adPoolCachePlacementEcpm and install are the two fields with setters, so they are the only ones
 * this class lets callers change once the bean is filled. eCPMs are doubles except
 * promotionPrdEcpm, a nullable Double, while ecpmLimit and priority are kept as text.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import org.json.JSONObject;

/** What the ad statistics report about one ad: position, source, placement, prices, timings (fastjson/gson bean). */
public class StatisticsAdBean extends StatisticsEventBean {

    private String adAppDeveloperName;
    private String adAppName;
    private String adAppPackageName;
    /**
     * The take fields are longs that read 0 when unset; this class fills none of them.
     */
    private long adClickTake;
    private long adCloseTake;
    private String adDesc;
    /**
     * adEcpm and adEcpmReveal are separate doubles, and this class derives neither from the other.
     */
    private double adEcpm;
    private double adEcpmReveal;
    private long adImpressionTake;
    private int adMode;
    private String adModule;
    private String adModuleName;
    /**
     * The one eCPM field with a setter, so it can still be changed after the bean is filled.
     */
    private double adPoolCachePlacementEcpm;
    private String adPosDbId;
    private String adPosId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String adReflectionAbnormalClassName;
    private long adRequestTake;
    private long adRewardCloseTake;
    private long adRewardTake;
    /**
     * The SDK version is held both as a code and as a name.
     */
    private int adSdkVersionCode;
    private String adSdkVersionName;
    private int adStyle;
    private String adStyleName;
    private String adTitle;
    private int adType;
    private String aderIds;
    private String adpoolAdposId;
    private String advertiser;
    /**
     * The cache placement fields (eCPM, id, priority, source) pair with the current placement
     * fields below, so one bean holds both the cached and the current placement.
     */
    private double cachePlacementEcpm;
    private String cachePlacementId;
    private int cachePlacementPriority;
    private String cacheSourceId;
    private long cacheTake;
    private int configResultCode;
    private String configResultMessage;
    private String crowdId;
    private String csjRequestId;
    /**
     * The current placement's eCPM, id, priority and source, matching the four cache placement
     * fields above.
     */
    private double currentPlacementEcpm;
    private String currentPlacementId;
    private int currentPlacementPriority;
    private String currentSourceId;
    private String ecpmLimit;
    /**
     * A JSONObject rather than a plain value; its getter returns the held reference, so changes
     * made through that reference show in this bean.
     */
    private JSONObject eventDataJsonObject;
    private String fillAdpos;
    private int fillCount;
    private String fillType;
    /**
     * startRequestTime and finishRequestTime are held separately, and adRequestTake is not
     * computed from them here.
     */
    private long finishRequestTime;
    private int impressionOrder;
    private int impressionType;
    private int loadMode;
    private String mediation;
    private String mediationId;
    private String placementId;
    private String placementRequestId;
    private String positionId;
    /**
     * priority is text, whereas both placement priorities are ints.
     */
    private String priority;
    /**
     * Boxed Double, so it can be null, unlike the primitive eCPM doubles, which read 0.0 when
     * unset; unboxing a null here throws NullPointerException.
     */
    private Double promotionPrdEcpm;
    private String reqSessionId;
    private String sessionId;
    private int showLimit;
    private String sourceId;
    private String sourceSessionId;
    private long startRequestTime;
    private String stgId;
    private String stgName;
    private String stgType;
    private long stratifyBestWaiting;
    /**
     * Today's and total impression counts are separate ints, and nothing here updates one from the
     * other.
     */
    private int todayImpTimes;
    private int totalImpTimes;
    private int unitRequestNum;
    private int unitRequestType;
    private int weight;
    private double winAdPoolCachePlacementEcpm;
    /**
     * The getters for these two are getvAdPosId and getvAdPosName, with a lower-case v, unlike
     * AdPosStatisticsBean's getVAdPosId. Under JavaBeans naming these give the property vAdPosId,
     * whereas the upper-case form gives VAdPosId.
     */
    private String vAdPosId;
    private String vAdPosName;
    /**
     * install has a setter, but sourceRequestUpload has only isSourceRequestUpload.
     */
    private boolean install;
    private boolean sourceRequestUpload;

    public String getAdAppDeveloperName() { return adAppDeveloperName; }
    public String getAdAppName() { return adAppName; }
    public String getAdAppPackageName() { return adAppPackageName; }
    public long getAdClickTake() { return adClickTake; }
    public long getAdCloseTake() { return adCloseTake; }
    public String getAdDesc() { return adDesc; }
    public double getAdEcpm() { return adEcpm; }
    public double getAdEcpmReveal() { return adEcpmReveal; }
    public long getAdImpressionTake() { return adImpressionTake; }
    public int getAdMode() { return adMode; }
    public String getAdModule() { return adModule; }
    public String getAdModuleName() { return adModuleName; }
    public double getAdPoolCachePlacementEcpm() { return adPoolCachePlacementEcpm; }
    /**
     * One of the class's two setters; a caller can overwrite the value after deserialisation.
     */
    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) { this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm; }
    public String getAdPosDbId() { return adPosDbId; }
    public String getAdPosId() { return adPosId; }
    public String getAdPosName() { return adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public String getAdReflectionAbnormalClassName() { return adReflectionAbnormalClassName; }
    public long getAdRequestTake() { return adRequestTake; }
    public long getAdRewardCloseTake() { return adRewardCloseTake; }
    public long getAdRewardTake() { return adRewardTake; }
    public int getAdSdkVersionCode() { return adSdkVersionCode; }
    public String getAdSdkVersionName() { return adSdkVersionName; }
    public int getAdStyle() { return adStyle; }
    public String getAdStyleName() { return adStyleName; }
    public String getAdTitle() { return adTitle; }
    public int getAdType() { return adType; }
    public String getAderIds() { return aderIds; }
    public String getAdpoolAdposId() { return adpoolAdposId; }
    public String getAdvertiser() { return advertiser; }
    public double getCachePlacementEcpm() { return cachePlacementEcpm; }
    public String getCachePlacementId() { return cachePlacementId; }
    public int getCachePlacementPriority() { return cachePlacementPriority; }
    public String getCacheSourceId() { return cacheSourceId; }
    public long getCacheTake() { return cacheTake; }
    public int getConfigResultCode() { return configResultCode; }
    public String getConfigResultMessage() { return configResultMessage; }
    public String getCrowdId() { return crowdId; }
    public String getCsjRequestId() { return csjRequestId; }
    public double getCurrentPlacementEcpm() { return currentPlacementEcpm; }
    public String getCurrentPlacementId() { return currentPlacementId; }
    public int getCurrentPlacementPriority() { return currentPlacementPriority; }
    public String getCurrentSourceId() { return currentSourceId; }
    public String getEcpmLimit() { return ecpmLimit; }
    public JSONObject getEventDataJsonObject() { return eventDataJsonObject; }
    public String getFillAdpos() { return fillAdpos; }
    public int getFillCount() { return fillCount; }
    public String getFillType() { return fillType; }
    public long getFinishRequestTime() { return finishRequestTime; }
    public int getImpressionOrder() { return impressionOrder; }
    public int getImpressionType() { return impressionType; }
    public int getLoadMode() { return loadMode; }
    public String getMediation() { return mediation; }
    public String getMediationId() { return mediationId; }
    public String getPlacementId() { return placementId; }
    public String getPlacementRequestId() { return placementRequestId; }
    public String getPositionId() { return positionId; }
    public String getPriority() { return priority; }
    public Double getPromotionPrdEcpm() { return promotionPrdEcpm; }
    public String getReqSessionId() { return reqSessionId; }
    public String getSessionId() { return sessionId; }
    public int getShowLimit() { return showLimit; }
    public String getSourceId() { return sourceId; }
    public String getSourceSessionId() { return sourceSessionId; }
    public long getStartRequestTime() { return startRequestTime; }
    public String getStgId() { return stgId; }
    public String getStgName() { return stgName; }
    public String getStgType() { return stgType; }
    public long getStratifyBestWaiting() { return stratifyBestWaiting; }
    public int getTodayImpTimes() { return todayImpTimes; }
    public int getTotalImpTimes() { return totalImpTimes; }
    public int getUnitRequestNum() { return unitRequestNum; }
    public int getUnitRequestType() { return unitRequestType; }
    public int getWeight() { return weight; }
    public double getWinAdPoolCachePlacementEcpm() { return winAdPoolCachePlacementEcpm; }
    public String getvAdPosId() { return vAdPosId; }
    public String getvAdPosName() { return vAdPosName; }
    public boolean isInstall() { return install; }
    /**
     * The other of the class's two setters.
     */
    public void setInstall(boolean install) { this.install = install; }
    public boolean isSourceRequestUpload() { return sourceRequestUpload; }
}
