/*
 * Carries the delivery-code check answer with both values as text, so a reader parses order before
 * comparing it with zero and compares finish with the string "1".
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * RiderOrder.VerifyGiveSMS 的结果: order 为数字文本, 大于 0 表示收件密码验证成功;
 * finish 为 "1" 表示整个订单已完成。
 */
public class RiderVerifyGiveSMS {

    private String order;
    private String finish;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }
}
