/*
 * study is a primitive int, so an unset value reads as 0, which means not finished.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.FinishStudy 的结果: study 大于 0 表示完成学习。
 */
public class RiderFinishStudyResultInfo {

    private int study;

    public int getStudy() {
        return study;
    }

    public void setStudy(int study) {
        this.study = study;
    }
}
