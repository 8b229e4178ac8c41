/*
 * One-field holder for the credit explanation page address, read through getUrl.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.GetInstructionsUrl 的结果: 信用说明页面的地址。
 */
public class RiderCreditDetailBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
