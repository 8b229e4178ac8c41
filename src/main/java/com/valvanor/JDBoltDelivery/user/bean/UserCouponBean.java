/*
 * Wraps a list of a user's coupons, each with code, money, start and end time, status, id, minimum
 * order money and coupon type. Every coupon field is a String, including money and the minimum
 * order amount, so checking an order against ct_order_money needs both sides parsed first. The
 * list is stored and returned by reference and is null until setCoupon runs. Coupon is a
 * non-static inner class.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class UserCouponBean {

    private ArrayList<Coupon> coupon;



    public ArrayList<Coupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(ArrayList<Coupon> coupon) {
        this.coupon = coupon;
    }

    /**
     * Unlike UserCoupon, where ct_money is a float, here ct_money is a String and sits beside
     * uc_status, so values copied between the two types need conversion.
     */
    public class Coupon{
        private String ct_code;
        private String ct_money;
        private String ct_start_time;
        private String ct_end_time;
        private String uc_status;
        private String uc_id;
        //最小金额
        private String ct_order_money;
        //优惠券类型
        private String ct_coupon_type;

        public String getCt_coupon_type() {
            return ct_coupon_type;
        }

        public void setCt_coupon_type(String ct_coupon_type) {
            this.ct_coupon_type = ct_coupon_type;
        }

        public String getCt_order_money() {
            return ct_order_money;
        }

        public void setCt_order_money(String ct_order_money) {
            this.ct_order_money = ct_order_money;
        }


        public String getUc_id() {
            return uc_id;
        }

        public void setUc_id(String uc_id) {
            this.uc_id = uc_id;
        }


        public String getCt_money() {
            return ct_money;
        }

        public void setCt_money(String ct_money) {
            this.ct_money = ct_money;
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

        public String getCt_code() {
            return ct_code;
        }

        public void setCt_code(String ct_code) {
            this.ct_code = ct_code;
        }

        public String getUc_status() {
            return uc_status;
        }

        public void setUc_status(String uc_status) {
            this.uc_status = uc_status;
        }
    }
}
