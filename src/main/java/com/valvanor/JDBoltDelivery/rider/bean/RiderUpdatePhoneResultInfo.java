package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.CheckPhone 的结果 (验证骑手手机号), 与 user.bean.UpdatePhoneResultInfo 同形: sms 大于 0 表示验证码正确。
 */
public class RiderUpdatePhoneResultInfo {

    private int sms;

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }
}
