/*
 * Holds one rider String, unchecked, behind a plain getter and setter.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RiderEditGrabStatus {
    private String rider;

    public String getRider() {
        return rider;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }
}
