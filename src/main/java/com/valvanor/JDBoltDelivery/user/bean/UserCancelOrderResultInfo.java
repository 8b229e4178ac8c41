package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 取消订单结果 (Order.Cancel)
 */
public class UserCancelOrderResultInfo {
    /**
     * Text; only "1" means cancelled.
     */
    private String order;

    public String getOrder() {
        return order;
    }
}
