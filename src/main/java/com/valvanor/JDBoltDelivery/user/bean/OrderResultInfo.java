package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 下单结果 (Order.Create): 新订单的订单号, 首页用它支付这笔订单
 */
public class OrderResultInfo {
    private String o_code;

    public String getO_code() {
        return o_code;
    }
}
