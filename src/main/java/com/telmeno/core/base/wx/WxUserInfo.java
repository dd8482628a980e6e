/*
 * A plain holder for the ids and profile that a WeChat sign-in gives back. WxBindManager sends
 * only openId to the server when binding; the union id, nickname and icon URL are just carried
 * along.
 */
package com.telmeno.core.base.wx;

/** What a WeChat sign-in gives back: the ids and the profile. */
public class WxUserInfo {

    private String openId;
    private String unionId;
    private String nickName;
    private String iconUrl;

    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
}
