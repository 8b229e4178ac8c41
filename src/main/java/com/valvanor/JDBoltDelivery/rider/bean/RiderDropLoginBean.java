/*
 * Stores one dropLogin String, kept as text with no parsing, through a plain getter and setter.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RiderDropLoginBean {
    private String dropLogin;

    public String getDropLogin() {
        return dropLogin;
    }

    public void setDropLogin(String dropLogin) {
        this.dropLogin = dropLogin;
    }
}
