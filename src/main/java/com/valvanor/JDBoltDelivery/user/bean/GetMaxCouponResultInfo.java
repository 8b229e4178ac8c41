/*
 * Wraps a list of UserCoupon entries under user_coupon; the getter hands back the same list, which
 * is null until set.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class GetMaxCouponResultInfo {
    private ArrayList<UserCoupon> user_coupon;

    public ArrayList<UserCoupon> getUser_coupon() {
        return user_coupon;
    }

    public void setUser_coupon(ArrayList<UserCoupon> user_coupon) {
        this.user_coupon = user_coupon;
    }
}
