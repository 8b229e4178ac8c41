package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 用户钱包 (User.Wallet)
 */
public class UserWalletBean {
    /**
     * Balance in hundredths (fen) as text; callers parse it and divide by 100.
     */
    private String money;
    // 优惠券张数
    private String coupon_count;

    public String getMoney() {
        return money;
    }

    public String getCoupon_count() {
        return coupon_count;
    }
}
