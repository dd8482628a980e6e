/*
 * Serializable container for a batch of bill records plus three int counters, count, current and
 * size, whose meaning is set by the code that fills them. Each nested Bean holds one bill: a
 * numeric id, a string frontId, a BigDecimal amount, nullable Long links to an asset, a book, a
 * category and a child category, string dates, a remark, a type code and a deleted flag. Every
 * member is a plain field with a getter and setter and no validation.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SyncBillList implements Serializable {

    /**
     * These ints default to 0 when never set, so a real 0 cannot be told apart from a missing
     * value.
     */
    private int count;
    private int current;
    private int size;

    /**
     * Null until set. The setter keeps the given list reference rather than a copy.
     */
    private List<Bean> keepAccountBills;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<Bean> getKeepAccountBills() {
        return keepAccountBills;
    }

    public void setKeepAccountBills(List<Bean> keepAccountBills) {
        this.keepAccountBills = keepAccountBills;
    }

    public static class Bean implements Serializable {
        private long id;
        private String frontId;
        private BigDecimal amount;
        /**
         * The reference ids are boxed Long, so each can be null when the bill has no such link,
         * while id is a primitive long that defaults to 0. Callers that unbox these must check for
         * null first.
         */
        private Long assetId;
        private String billDate;
        private Long bookId;
        private Long categoryId;
        private Long categoryChildId;
        /**
         * ctime, utime and billDate are strings, not epoch longs as in the asset bean, so any
         * parsing is left to callers.
         */
        private String ctime;
        private String utime;
        private String remark;
        private boolean deleted;
        private int type;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public Long getAssetId() {
            return assetId;
        }

        public void setAssetId(Long assetId) {
            this.assetId = assetId;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public Long getBookId() {
            return bookId;
        }

        public void setBookId(Long bookId) {
            this.bookId = bookId;
        }

        public Long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
        }

        public Long getCategoryChildId() {
            return categoryChildId;
        }

        public void setCategoryChildId(Long categoryChildId) {
            this.categoryChildId = categoryChildId;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getFrontId() {
            return frontId;
        }

        public void setFrontId(String frontId) {
            this.frontId = frontId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
