/*
 * Holds a single l_name string, which is null until set.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class GoodLabel {
    private String l_name;

    public String getL_name() {
        return l_name;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }
}
