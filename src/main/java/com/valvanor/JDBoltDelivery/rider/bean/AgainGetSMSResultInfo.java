package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * RiderOrder.AgainGetSMS 的结果: code 为数字文本, 大于 0 表示取件密码已重新发送。
 */
public class AgainGetSMSResultInfo {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
