/*
 * Carries one position's configuration as deserialised: two lists of per-ad-id items, adConfig and
 * bidConfigs, plus pool, strategy, crowd, module and position identifiers, limits and flags. Apart
 * from isEmpty, every method is a plain accessor with no checks, so any value, null included, is
 * stored and returned as is. isEmpty treats the position as empty only when both lists are null or
 * empty. The nested PositionConfigItem holds one ad id with position fields beside it, all filled
 * through setters.
 */
package com.telmeno.core.adcore.ad.data;

import java.util.ArrayList;

/** The ad configuration of one position: its pool, strategy and ad ids (fastjson bean). */
public class PositionConfigBean {

    /**
     * Stays null when the input has no such entry; isEmpty allows for that.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Checked together with adConfig by isEmpty; a position with entries in only one of the two
     * lists still counts as non-empty.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    private String adPoolId;
    private String adPoolName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String cpAdPosId;
    private String adPosName;
    /**
     * Numeric type of the position, with its display text held separately in adPositionTypeName;
     * it reads 0 when unset.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * An int that reads 0 when unset.
     */
    private int showLimit;
    /**
     * Kept as text, not a number; nothing in this class parses it.
     */
    private String ecpmLimit;
    /**
     * These three booleans read false unless set.
     */
    private boolean muted;
    private boolean localCacheConfig;
    private boolean cache;

    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String adPoolName) { this.adPoolName = adPoolName; }
    /**
     * The V is upper case in this accessor pair, but not in the pair for vadPosName.
     */
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public String getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(String ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    /**
     * Named getMuted rather than isMuted, unlike isLocalCacheConfig and isCache below; under
     * JavaBeans naming both forms give the property name muted.
     */
    public boolean getMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    public boolean isCache() { return cache; }
    public void setCache(boolean cache) { this.cache = cache; }

    /** True when the position has no ad ids at all. */
    public boolean isEmpty() {
        // For example, adConfig null with one entry in bidConfigs gives false, while both null, or
        // one null and the other an empty list, gives true.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One ad id of the position, with the position's fields copied in. */
    public static class PositionConfigItem {
        /**
         * Of this item's fields only adId has a getter, so the others can be set but not read back
         * through this class.
         */
        private String adId;
        private String vAdPosId;
        private String vadPosName;
        private String adProductID;
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * Named maxShowCount here, while the outer bean's limit is showLimit; nothing in this
         * class copies one into the other.
         */
        private int maxShowCount;
        private String ecpmLimit;
        private boolean muted;

        /**
         * getAdId is the item's only getter.
         */
        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public void setEcpmLimit(String ecpmLimit) { this.ecpmLimit = ecpmLimit; }
        public void setMuted(boolean muted) { this.muted = muted; }
    }
}
