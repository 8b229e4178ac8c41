package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 退款结果 (Order.Refund)
 */
public class OrderRefundInfo {
    /**
     * Text; only "1" means refunded.
     */
    private String refund;

    public String getRefund() {
        return refund;
    }
}
