package com.telmeno.core.common;

/** An interactive (Hudong) ad: label, image, the action its click launches and its click-callback URL (fastjson bean). */
public class HdAdBean {

    private String label;
    private String image;
    private String jumpProtocol;
    private String clickCallbackUrl;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getJumpProtocol() { return jumpProtocol; }
    public void setJumpProtocol(String jumpProtocol) { this.jumpProtocol = jumpProtocol; }
    public String getClickCallbackUrl() { return clickCallbackUrl; }
    public void setClickCallbackUrl(String clickCallbackUrl) { this.clickCallbackUrl = clickCallbackUrl; }
}
