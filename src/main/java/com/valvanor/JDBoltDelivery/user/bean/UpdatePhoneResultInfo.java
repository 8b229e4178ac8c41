/*
 * Holds a single int sms result, which reads 0 until setSms is called.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class UpdatePhoneResultInfo {

    private int sms;

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }
}
