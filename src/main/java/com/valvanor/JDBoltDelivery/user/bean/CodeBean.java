package com.valvanor.JDBoltDelivery.user.bean;

/**
 * 短信验证码 (NoSign.SendSmsCode)
 */
public class CodeBean {
    /**
     * Kept as text so that a leading zero of the code survives. Null when the reply holds no code.
     */
    private String code;

    public String getCode() {
        return code;
    }
}
