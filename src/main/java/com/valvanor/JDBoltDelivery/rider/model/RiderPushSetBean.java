/*
 * Wraps one string so it can travel on the bus as its own event type; subscribers tell it apart by
 * class, and its text is set at construction.
 */
package com.valvanor.JDBoltDelivery.rider.model;

/**
 * 设置极光推送别名和标签的结果, 成功后由 RiderMainPresenter 在 MainThreadBus 上发出 ("success")。
 */
public class RiderPushSetBean {

    private String success;

    public RiderPushSetBean(String success) {
        this.success = success;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
