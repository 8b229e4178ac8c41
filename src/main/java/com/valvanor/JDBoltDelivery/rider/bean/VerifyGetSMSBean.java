package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * RiderOrder.VerifyGetSMS 的结果: order 为数字文本, 大于 0 表示取件密码验证成功。
 */
public class VerifyGetSMSBean {

    private String order;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
