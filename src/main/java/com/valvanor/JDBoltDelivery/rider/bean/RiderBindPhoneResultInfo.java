package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.ChangePhone 的结果 (骑手绑定新手机号)。调用方只看请求是否成功 (code "200"),
 * 不读取其中的字段。
 */
public class RiderBindPhoneResultInfo {
}
