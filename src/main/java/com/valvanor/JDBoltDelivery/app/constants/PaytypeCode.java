/*
 * Integer codes for three payment methods, from 3001 to 3003; the balance code is the lowest even
 * though it is declared last.
 */
package com.valvanor.JDBoltDelivery.app.constants;

/**
 * 支付方式的数字代码
 */

public class PaytypeCode {
    public static final int WECHAT_PAY = 3002;//微信支付
    public static final int ALI_PAY = 3003;//支付宝支付
    public static final int ACCOUNT_PAY =3001;//余额支付
}
