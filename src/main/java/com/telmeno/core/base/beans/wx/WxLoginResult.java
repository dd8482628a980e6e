/*
 * Plain bean whose userInfo, openId and unionId all stay null until set; the profile is a separate
 * nested object, not flattened fields.
 */
package com.telmeno.core.base.beans.wx;

/** What the WeChat sign-in hands back: the ids and the profile. */
public class WxLoginResult {

    /**
     * Static nested class, so a profile can be built without an outer WxLoginResult; nickname and
     * icon address both start null.
     */
    public static class UserInfo {
        private String nickName;
        private String iconUrl;

        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public String getIconUrl() { return iconUrl; }
        public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    }

    private UserInfo userInfo;
    private String openId;
    /**
     * openId and unionId are kept as separate strings, and nothing here derives one from the
     * other.
     */
    private String unionId;

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
}
