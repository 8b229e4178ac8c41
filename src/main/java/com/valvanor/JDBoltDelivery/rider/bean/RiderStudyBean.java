/*
 * Response holder whose study list feeds RiderStudyAdapter. The list is null until it is set, and
 * the adapter shows null as an empty list.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

/**
 * Rider.Study 的结果: 骑手要学习的资料, 每条一个标题和内容。
 */
public class RiderStudyBean {

    private ArrayList<Study> study;

    public ArrayList<Study> getStudy() {
        return study;
    }

    public void setStudy(ArrayList<Study> study) {
        this.study = study;
    }

    /**
     * One entry; its title and content go unchanged into the two text views of a row.
     */
    public static class Study {
        //标题
        private String title;
        //内容
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
