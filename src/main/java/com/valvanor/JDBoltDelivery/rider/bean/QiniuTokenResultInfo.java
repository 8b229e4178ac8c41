/*
 * One-field holder for the upload token, kept exactly as set with no checks.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * NoSign.Upload 的结果: 上传图片用的 token。
 */
public class QiniuTokenResultInfo {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
