package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.GetStatus 的结果: 骑手认证状态 (1 开始认证 ... 8 正常, 11 认证失败)。
 */
public class RiderStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
