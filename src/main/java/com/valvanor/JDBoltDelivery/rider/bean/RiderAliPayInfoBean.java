/*
 * Wraps the account in a nested Rider object, so reading it goes through getRider().getAccount().
 * Either level is null until it is set.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.GetAliPayInfo 的结果: 骑手绑定的支付宝账号。
 */
public class RiderAliPayInfoBean {

    private Rider rider;

    public Rider getRider() {
        return rider;
    }

    public void setRider(Rider rider) {
        this.rider = rider;
    }

    public static class Rider {
        //支付宝账号
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
