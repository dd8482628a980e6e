/*
 * Wraps a serializable list of category records, each a Bean of plain fields with a getter and
 * setter per field and no logic of its own. Unlike the book records, ctime here is a String, not a
 * Long.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.util.List;

public class SyncCategoryList implements Serializable {

    /**
     * Null until setCategoryList runs, and the getter returns this same list.
     */
    private List<Bean> categoryList;

    public List<Bean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Bean> categoryList) {
        this.categoryList = categoryList;
    }

    public static class Bean implements Serializable {

        private long id;
        /**
         * bookId and categoryIdFirst are boxed and may be null, while id is a primitive and reads
         * 0 when unset.
         */
        private Long bookId;
        private Long categoryIdFirst;
        /**
         * type and levelFirst are primitives, so an unset record reads type 0 and levelFirst
         * false.
         */
        private int type;
        private boolean levelFirst;
        private String name;
        private String icon;
        /**
         * icon and fontColor are stored as given, and nothing here checks their form.
         */
        private String fontColor;
        private String ctime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Long getBookId() {
            return bookId;
        }

        public void setBookId(Long bookId) {
            this.bookId = bookId;
        }

        public Long getCategoryIdFirst() {
            return categoryIdFirst;
        }

        public void setCategoryIdFirst(Long categoryIdFirst) {
            this.categoryIdFirst = categoryIdFirst;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isLevelFirst() {
            return levelFirst;
        }

        public void setLevelFirst(boolean levelFirst) {
            this.levelFirst = levelFirst;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
