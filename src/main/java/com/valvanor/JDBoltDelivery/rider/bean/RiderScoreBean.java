/*
 * Carries one rider credit score, held as a String rather than a number and null until set.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * 骑手信用分实体
 */
public class RiderScoreBean {


    private  String ri_credit_score;

    public String getRi_credit_score() {
        return ri_credit_score;
    }

    public void setRi_credit_score(String ri_credit_score) {
        this.ri_credit_score = ri_credit_score;
    }
}
