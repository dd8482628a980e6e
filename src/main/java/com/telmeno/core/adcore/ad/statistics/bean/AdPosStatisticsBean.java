/*
 * Records one ad-position request: position, module, strategy and crowd ids, request timing and
 * result, on top of what StatisticsEventBean holds. The class has only getters, with no setters or
 * constructor, so its own code never assigns these fields; unset, they read null, 0 or 0L.
 */
package com.telmeno.core.adcore.ad.statistics.bean;


/** What the ad statistics report about one ad-position request. */
public class AdPosStatisticsBean extends StatisticsEventBean {

    private String adModule;
    private String adModuleName;
    private String adPosId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String crowdId;
    /**
     * startTime and finishTime are held separately from take, and nothing here computes take from
     * them.
     */
    private long finishTime;
    /**
     * Reads 0 when unset, like every int and long field here.
     */
    private int resultCode;
    private String resultMessage;
    private String sessionId;
    private long startTime;
    private String stgId;
    private String stgName;
    private String stgType;
    private long take;
    /**
     * The getters for these two are getVAdPosId and getVAdPosName, with an upper-case V.
     */
    private String vAdPosId;
    private String vAdPosName;
    private String positionId;

    public String getAdModule() { return adModule; }
    public String getAdModuleName() { return adModuleName; }
    public String getAdPosId() { return adPosId; }
    public String getAdPosName() { return adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public String getCrowdId() { return crowdId; }
    public long getFinishTime() { return finishTime; }
    public int getResultCode() { return resultCode; }
    public String getResultMessage() { return resultMessage; }
    public String getSessionId() { return sessionId; }
    public long getStartTime() { return startTime; }
    public String getStgId() { return stgId; }
    public String getStgName() { return stgName; }
    public String getStgType() { return stgType; }
    public long getTake() { return take; }
    public String getVAdPosId() { return vAdPosId; }
    public String getVAdPosName() { return vAdPosName; }
    public String getPositionId() { return positionId; }
}
