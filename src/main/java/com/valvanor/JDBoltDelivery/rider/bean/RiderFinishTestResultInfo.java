package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.FinishTest 的结果: test 大于 0 表示通过考试。
 */
public class RiderFinishTestResultInfo {

    private int test;

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }
}
