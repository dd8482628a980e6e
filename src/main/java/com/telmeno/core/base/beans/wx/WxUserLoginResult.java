/*
 * Plain getter/setter bean. When the parsed response leaves a field out, boolean flags stay false,
 * longs stay 0 and strings stay null.
 */
package com.telmeno.core.base.beans.wx;

/** The account the server returns after a WeChat sign-in or bind (fastjson bean). */
public class WxUserLoginResult {

    private String userId;
    private String aliUserId;
    /**
     * The WeChat and ali bind flags are independent, so both can be true at once.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * ctime and currentTimeStamp are raw longs; this class fixes no unit and does no conversion.
     */
    private long ctime;
    private long currentTimeStamp;
    /**
     * currentIp and currentCity are stored exactly as given, with no checks or formatting.
     */
    private String currentIp;
    private String currentCity;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    public String getCurrentIp() { return currentIp; }
    public void setCurrentIp(String currentIp) { this.currentIp = currentIp; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
}
