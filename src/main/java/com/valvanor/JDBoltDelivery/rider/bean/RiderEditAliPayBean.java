/*
 * Holds one String named ali behind a plain getter and setter.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RiderEditAliPayBean {
    private String ali;

    public String getAli() {
        return ali;
    }

    public void setAli(String ali) {
        this.ali = ali;
    }
}
