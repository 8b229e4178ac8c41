/*
 * Holds one rider field with a getter and setter; getRider returns null until setRider runs.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * NoSign.RiderLogin 的结果: 登录的骑手。
 */
public class RiderBean {

    private Rider rider;

    public Rider getRider() {
        return rider;
    }

    public void setRider(Rider rider) {
        this.rider = rider;
    }
}
