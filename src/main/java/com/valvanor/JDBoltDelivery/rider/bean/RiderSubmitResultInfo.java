/*
 * Wraps the single int that submitRiderInfo emits; it is zero until set.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RiderSubmitResultInfo {

    private int rider;

    public int getRider() {
        return rider;
    }

    public void setRider(int rider) {
        this.rider = rider;
    }
}
