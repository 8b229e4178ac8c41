/*
 * Builds an uppercase MD5 payment signature from six order fields with a key string appended.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import com.valvanor.JDBoltDelivery.rider.utils.Logger;

/**
 * ==============================
 * <p>
 * desc: 微信签名
 * <p>
 * ==============================
 */
public class WxUtils {

    public static String create_paysign(String appid, String noncestr, String packages, String partnerId, String prepayId,
                                        String timestamp) {
        // The fields are joined as key=value pairs in ascending name order. The "&key=" part goes
        // last, and the whole string is hashed through MD5.getMessageDigest with the default
        // charset before uppercasing.
        String str = "appid=" + appid + "&noncestr=" + noncestr + "&package=" + packages + "&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp;
        String key = "&key=YOUR_WECHAT_PAY_KEY";
        String paysign = str + key;
        Logger.e("test", str);
        paysign = MD5.getMessageDigest(paysign.getBytes()).toUpperCase();
        return paysign;

    }
}
