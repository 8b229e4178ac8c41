package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 微信支付下单内容 (Pay.Wechat)
 */
public class WXPayBean {
    private Wechat wechat;

    public Wechat getWechat() {
        return wechat;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing WXPayBean. The values go unchanged
     * into the pay request and its signature.
     */
    public class Wechat {
        private String appid;
        // 商户号
        private String mch_id;
        private String nonce_str;
        // 预支付交易会话ID
        private String prepay_id;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getPrepay_id() {
            return prepay_id;
        }
    }
}
