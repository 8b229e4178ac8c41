/*
 * Single-string holder for the call result. order stays null when it is never set, and null does
 * not equal "1".
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * RiderOrder.CallGetPhone 的结果: order 为 "1" 表示成功。
 */
public class CallGetPhoneResultInfo {

    private String order;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
