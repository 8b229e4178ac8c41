package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * 微信支付结果的消息总线事件: WXPayEntryActivity 收到微信的支付结果后在 MainThreadBus 上发出,
 * errCode 为微信返回的错误码, 0 表示支付成功。
 */
public class WxBusEvent {

    private int errCode;

    public WxBusEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
