/*
 * Holds a single rider String value with a plain getter and setter and no other logic.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class EditAppointmentOrderResultInfo {

    private String rider;

    public String getRider() {
        return rider;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }
}
