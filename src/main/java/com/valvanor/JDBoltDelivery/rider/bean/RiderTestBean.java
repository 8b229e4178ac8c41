/*
 * Each Test keeps its options in the order received, and that order matters. The answer sent back
 * is an option's position in this list, so reordering or filtering options before submitting
 * changes which answer is graded.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

/**
 * Rider.Test 的结果: 考试题目, 每题一个编号、问题和几个选项; 答案不下发, 由服务器按交卷的选择判分。
 */
public class RiderTestBean {

    private ArrayList<Test> test;

    public ArrayList<Test> getTest() {
        return test;
    }

    public void setTest(ArrayList<Test> test) {
        this.test = test;
    }

    public static class Test {
        //题目编号, 交卷时和所选选项的位置一起发回
        private int id;
        //问题
        private String question;
        //选项
        private ArrayList<String> options;

        /**
         * A primitive int, so a question that arrives without an id reads 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public ArrayList<String> getOptions() {
            return options;
        }

        public void setOptions(ArrayList<String> options) {
            this.options = options;
        }
    }
}
