package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 余额支付结果 (Pay.Balance)
 */
public class AccountPayResultInfo {
    /**
     * Text holding a number; callers parse it and take a value above 0 as paid.
     */
    private String order;

    public String getOrder() {
        return order;
    }
}
