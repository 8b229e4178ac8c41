/*
 * All three fields are ints that read 0 when unset. A missing test value therefore counts as not
 * passed, and score and pass_score both show 0.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.FinishTest 的结果: test 大于 0 表示通过考试; score 为本次得分, pass_score 为及格分 (百分制)。
 */
public class RiderFinishTestResultInfo {

    private int test;
    private int score;
    private int pass_score;

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPass_score() {
        return pass_score;
    }

    public void setPass_score(int pass_score) {
        this.pass_score = pass_score;
    }
}
