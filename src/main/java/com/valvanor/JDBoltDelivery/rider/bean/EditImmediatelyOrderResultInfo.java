/*
 * Carries one rider String through a plain getter and setter, with no checks or conversion.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class EditImmediatelyOrderResultInfo {
    private String rider;

    public String getRider() {
        return rider;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }
}
