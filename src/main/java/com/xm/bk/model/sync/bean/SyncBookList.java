/*
 * Holds a serializable list of book records. Each record is a Bean of plain fields with one getter
 * and setter apiece and no other logic. The outer object only wraps the list and does not check,
 * sort or copy it.
 */
package com.xm.bk.model.sync.bean;

import java.io.Serializable;
import java.util.List;

public class SyncBookList implements Serializable {

    /**
     * Stays null until setBookList runs. The getter hands back this same list, so changes made
     * through it show in this object.
     */
    private List<Bean> bookList;

    public List<Bean> getBookList() {
        return bookList;
    }

    public void setBookList(List<Bean> bookList) {
        this.bookList = bookList;
    }

    public static class Bean implements Serializable {

        private long id;
        private String name;
        private String remark;
        private String cover;
        /**
         * ctime and utime are boxed and stay null when unset, while the primitive id reads 0.
         */
        private Long ctime;
        private Long utime;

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public Long getCtime() {
            return ctime;
        }

        public void setCtime(Long ctime) {
            this.ctime = ctime;
        }

        public Long getUtime() {
            return utime;
        }

        public void setUtime(Long utime) {
            this.utime = utime;
        }
    }
}
