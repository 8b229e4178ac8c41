/*
 * Groups a user profile with two coupon lists, city coupons and register coupons. The user field
 * refers to the top-level User class of this package, since UserBean declares no inner User. The
 * two coupon types have identical fields and accessors yet are separate inner classes, so an
 * instance of one cannot go into the other's list. Both lists are stored and returned by reference
 * and are null until set.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class UserBean {

    private User user;
    private ArrayList<CityCoupon> city_coupon;
    private ArrayList<RegisterCoupon> register_coupons;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ArrayList<CityCoupon> getCity_coupon() {
        return city_coupon;
    }

    public void setCity_coupon(ArrayList<CityCoupon> city_coupon) {
        this.city_coupon = city_coupon;
    }

    public ArrayList<RegisterCoupon> getRegister_coupons() {
        return register_coupons;
    }

    public void setRegister_coupons(ArrayList<RegisterCoupon> register_coupons) {
        this.register_coupons = register_coupons;
    }

    /**
     * ct_money is a float here but a String in UserCouponBean.Coupon, so moving values between
     * them needs conversion; start and end times are strings with no format enforced.
     */
    public class RegisterCoupon {

        private float ct_money;
        private String ct_id;
        private String ct_end_time;
        private String ct_start_time;

        public String getCt_start_time() {
            return ct_start_time;
        }

        public void setCt_start_time(String ct_start_time) {
            this.ct_start_time = ct_start_time;
        }


        public String getCt_id() {
            return ct_id;
        }

        public void setCt_id(String ct_id) {
            this.ct_id = ct_id;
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
    }

    /**
     * Same shape as RegisterCoupon but a separate type, so a change to one class is not picked up
     * by the other.
     */
    public class CityCoupon {

        private float ct_money;
        private String ct_id;
        private String ct_end_time;
        private String ct_start_time;

        public String getCt_start_time() {
            return ct_start_time;
        }

        public void setCt_start_time(String ct_start_time) {
            this.ct_start_time = ct_start_time;
        }


        public String getCt_id() {
            return ct_id;
        }

        public void setCt_id(String ct_id) {
            this.ct_id = ct_id;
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
    }
}
