/*
 * Wraps a serializable list of budget records, each a Bean of plain fields with a getter and
 * setter per field. Primitive fields read 0 or false when never set. The boxed Longs, the String
 * and the BigDecimal read null instead, so a reader has to tell the two kinds apart.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SyncBudgetList implements Serializable {

    /**
     * Null until setBudgetList runs, and returned as the same list rather than a copy.
     */
    private List<Bean> budgetList;

    public List<Bean> getBudgetList() {
        return budgetList;
    }

    public void setBudgetList(List<Bean> budgetList) {
        this.budgetList = budgetList;
    }

    public static class Bean implements Serializable {

        private long id;
        private long bookId;
        /**
         * budgetIdFirst is a Long so it can be absent, unlike the primitive id and bookId.
         */
        private Long budgetIdFirst;
        private boolean levelFirst;
        private long categoryId;
        /**
         * categoryChildId may be null, while categoryId is a primitive that always holds a number,
         * 0 if unset.
         */
        private Long categoryChildId;
        /**
         * The date is kept as text, and nothing here parses or checks its form.
         */
        private String budgetDate;
        private BigDecimal amount;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getBookId() {
            return bookId;
        }

        public void setBookId(long bookId) {
            this.bookId = bookId;
        }

        public Long getBudgetIdFirst() {
            return budgetIdFirst;
        }

        public void setBudgetIdFirst(Long budgetIdFirst) {
            this.budgetIdFirst = budgetIdFirst;
        }

        public boolean isLevelFirst() {
            return levelFirst;
        }

        public void setLevelFirst(boolean levelFirst) {
            this.levelFirst = levelFirst;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public Long getCategoryChildId() {
            return categoryChildId;
        }

        public void setCategoryChildId(Long categoryChildId) {
            this.categoryChildId = categoryChildId;
        }

        public String getBudgetDate() {
            return budgetDate;
        }

        public void setBudgetDate(String budgetDate) {
            this.budgetDate = budgetDate;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }
}
