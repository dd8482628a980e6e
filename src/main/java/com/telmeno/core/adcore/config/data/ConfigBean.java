package com.telmeno.core.adcore.config.data;

import java.util.List;

/** The SDK's ad display config: whether native ads show their close button, and which ad products to preload (fastjson bean). */
public class ConfigBean {

    private boolean showButton;
    private List<String> cachePositionList;

    public boolean isShowButton() { return showButton; }
    public void setShowButton(boolean showButton) { this.showButton = showButton; }
    public List<String> getCachePositionList() { return cachePositionList; }
    public void setCachePositionList(List<String> cachePositionList) { this.cachePositionList = cachePositionList; }
}
