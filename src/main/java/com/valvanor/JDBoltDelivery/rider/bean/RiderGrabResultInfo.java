/*
 * order is text compared with "1"; null or any other text, such as "0", means the grab did not
 * succeed.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * RiderOrder.RiderGrab 的结果: order 为 "1" 表示抢单成功。
 */
public class RiderGrabResultInfo {

    private String order;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
