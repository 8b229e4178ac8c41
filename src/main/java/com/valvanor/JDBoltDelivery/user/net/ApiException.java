/*
 * Turns a numeric result code into a user-facing Chinese message and carries that message as an
 * unchecked exception. NetSubscriber shows the `toString()` of such exceptions to the listener as
 * is.
 */
package com.valvanor.JDBoltDelivery.user.net;

/**
 * des:自定义异常处理类
 */
public class ApiException extends RuntimeException {


    public static final int USER_NOT_EXIST = 1001;
    public static final int WRONG_PASSWORD = 101;
    public static final int SERVER_DATA_ERROR = 103;
    public static final int SERVER_ERROR = 600;
    /**
     * Kept alongside the superclass message so that `toString` returns the bare text, without the
     * class-name prefix that `RuntimeException` would add.
     */
    private String msg;

    public ApiException(int resultCode) {
        // Only the message is kept and the code itself is dropped, so 101, for example, survives
        // only as the wrong-password text.
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
        msg = detailMessage;
    }


    @Override
    public String toString() {
        return msg != null ? msg : "";
    }


    /**
     * 服务返回数据处理：根据返回状态码获取错误信息
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case SERVER_ERROR:
                message = "服务器错误";
                break;
            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            case SERVER_DATA_ERROR:
                message = "获取服务器数据失败";
                break;
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            case 500001:
                message = "创建订单失败，请重试！";
                break;
            case 300002:
                message = "微信支付过程中遇到错误";
                break;
            case 500018:
                message = "预约时间不正确！";
                break;


            // Every code without a case here falls back to the unknown-error text, so a new server
            // code needs its own case to get a specific message.
            default:
                message = "未知错误";
        }
        return message;
    }

}
