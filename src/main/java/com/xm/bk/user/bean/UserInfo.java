package com.xm.bk.user.bean;

/**
 * The signed-in user as the login server answers it and the mine page shows it. Java so that its
 * texts are platform types: LoginViewModel fills them from UserEntity's nullable columns and
 * UserSettingActivity hands iconUrl on as a plain String.
 */
public class UserInfo {
    private String openId = "";
    private String uid = "";
    private String iconUrl = "";
    private String name;
    private String wxNickname;
    private int sex;
    private String ctime;

    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getWxNickname() { return wxNickname; }
    public void setWxNickname(String wxNickname) { this.wxNickname = wxNickname; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getCtime() { return ctime; }
    public void setCtime(String ctime) { this.ctime = ctime; }
}
