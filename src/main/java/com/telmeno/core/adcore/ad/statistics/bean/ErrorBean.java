package com.telmeno.core.adcore.ad.statistics.bean;

/** A cache read that failed: the cached JSON, the error message and the position. */
public class ErrorBean extends StatisticsEventBean {
    public String cachedJson;
    public String message;
    public String positionId;
}
