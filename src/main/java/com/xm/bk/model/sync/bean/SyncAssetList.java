/*
 * Serializable container for a list of asset records. Each record is held in the nested Bean, with
 * an amount, a quota, a type, an icon, a name, ids, timestamps and a deleted flag. Every field is
 * a plain value reached through a getter and setter with no checks, so null, empty or duplicate
 * entries pass through unchanged.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SyncAssetList implements Serializable{

    /**
     * Null until set. The setter stores the caller's list itself, so later changes to that list
     * show through the getter.
     */
    private List<Bean> keepAccountAssets;

    public List<Bean> getKeepAccountAssets() {
        return keepAccountAssets;
    }

    public void setKeepAccountAssets(List<Bean> keepAccountAssets) {
        this.keepAccountAssets = keepAccountAssets;
    }

    public static class Bean implements Serializable{

        /**
         * Money values are BigDecimal, so they can be null when unset, unlike the primitive fields
         * below, which default to 0 or false.
         */
        private BigDecimal amount;
        private int assetType;
        /**
         * Both timestamps are long here, whereas the bill bean in the same package keeps them as
         * strings.
         */
        private long ctime;
        private String icon;
        private long id;
        private String name;
        private BigDecimal quota;
        private long uid;
        private long utime;
        private boolean deleted;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public int getAssetType() {
            return assetType;
        }

        public void setAssetType(int assetType) {
            this.assetType = assetType;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BigDecimal getQuota() {
            return quota;
        }

        public void setQuota(BigDecimal quota) {
            this.quota = quota;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public long getUtime() {
            return utime;
        }

        public void setUtime(long utime) {
            this.utime = utime;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }
}
