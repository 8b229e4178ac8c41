/*
 * Carries one coupon entry, fixed at creation by its only constructor. That constructor takes all
 * five values in the order start time, id, end time, money, uc_id.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class CouponMain {
    /**
     * Start and end times are kept as text and never compared, so nothing here checks that the
     * start comes before the end.
     */
    private String ct_start_time;
    private String ct_id;
    private String ct_end_time;
    /**
     * Stored as a float, so an amount such as 0.1 is held only approximately, and sums over many
     * coupons can drift by small fractions.
     */
    private float ct_money;
    private String uc_id;

    public CouponMain(String ct_start_time, String ct_id, String ct_end_time, float ct_money, String uc_id) {
        this.ct_start_time = ct_start_time;
        this.ct_id = ct_id;
        this.ct_end_time = ct_end_time;
        this.ct_money = ct_money;
        this.uc_id = uc_id;
    }

    public String getCt_id() {
        return ct_id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public String getCt_start_time() {
        return ct_start_time;
    }

    public void setCt_start_time(String ct_start_time) {
        this.ct_start_time = ct_start_time;
    }

    public String getCt_end_time() {
        return ct_end_time;
    }

    public void setCt_end_time(String ct_end_time) {
        this.ct_end_time = ct_end_time;
    }

    public float getCt_money() {
        return ct_money;
    }

    public void setCt_money(float ct_money) {
        this.ct_money = ct_money;
    }

    public String getUc_id() {
        return uc_id;
    }

    public void setUc_id(String uc_id) {
        this.uc_id = uc_id;
    }
}
