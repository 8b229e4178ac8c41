package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

/**
 * Rider.Test 的结果: 考试题目, 每题一个问题、几个选项和正确选项的位置 (从 0 起)。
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
        //问题
        private String question;
        //选项
        private ArrayList<String> options;
        //正确选项在 options 中的位置
        private int answer;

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

        public int getAnswer() {
            return answer;
        }

        public void setAnswer(int answer) {
            this.answer = answer;
        }
    }
}
