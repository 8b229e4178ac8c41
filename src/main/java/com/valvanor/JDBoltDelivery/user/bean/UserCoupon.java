/*
 * Minimal coupon reference: an id as a string and an amount as a float. The amount reads 0.0f
 * until set, so an unset amount looks the same as a zero-value coupon.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class UserCoupon {

    private float ct_money;
    private String uc_id;

    public String getUc_id() {
        return uc_id;
    }

    public void setUc_id(String uc_id) {
        this.uc_id = uc_id;
    }

    public float getCt_money() {
        return ct_money;
    }

    public void setCt_money(float ct_money) {
        this.ct_money = ct_money;
    }

}
