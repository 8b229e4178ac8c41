package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 下单结果 (Order.Create). The reply reaching the view is the success; no caller reads a field of
 * it.
 */
public class OrderResultInfo {
}
