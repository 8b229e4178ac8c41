/*
 * Carries only the url field of the reply, read through getUrl.
 */
package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 优惠券使用规则页面地址 (User.GetUseRuleUrl)
 */
public class UserCouponUrl {
    private String url;

    public String getUrl() {
        return url;
    }
}
