/*
 * Pairs a score kept as text, which readers must parse into a number, with a list of Credit
 * reviews. That list stays null until it is set.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

/**
 * Rider.Comment 的结果: 骑手信用分和一页评价。
 */
public class RiderCreditBean {

    //信用分, 数字文本
    private String score;
    /**
     * One page of reviews, kept in the order they were set.
     */
    private ArrayList<Credit> comment;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public ArrayList<Credit> getComment() {
        return comment;
    }

    public void setComment(ArrayList<Credit> comment) {
        this.comment = comment;
    }

    /**
     * One review: its text, a seconds timestamp kept as a string, and comma-joined labels. For
     * example, l_name "快,好" splits into two tags, and an empty value means no tags.
     */
    public static class Credit {
        //评价内容
        private String co_content;
        //评价时间, 秒级时间戳文本
        private String co_create_time;
        //评价标签, 多个以逗号分隔, 没有标签时为空
        private String l_name;

        public String getCo_content() {
            return co_content;
        }

        public void setCo_content(String co_content) {
            this.co_content = co_content;
        }

        public String getCo_create_time() {
            return co_create_time;
        }

        public void setCo_create_time(String co_create_time) {
            this.co_create_time = co_create_time;
        }

        public String getL_name() {
            return l_name;
        }

        public void setL_name(String l_name) {
            this.l_name = l_name;
        }
    }
}
