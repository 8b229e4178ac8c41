/*
 * Holds one text value, ali, read and replaced through its accessors.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class AliPayBean {
    private String ali;

    public String getAli() {
        return ali;
    }

    public void setAli(String ali) {
        this.ali = ali;
    }
}
