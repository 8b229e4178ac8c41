/*
 * Read-only holder for the inner reply, whose status code is a string rather than a number, next
 * to a message and a typed info payload.
 */
package com.valvanor.JDBoltDelivery.user.net;

/**
 * des:服务器返回的内层数据 {"code":"200","msg":"","info":{...}}
 */
public class InsideResult<T> {
    private String code;
    private String msg;
    private T info;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getInfo() {
        return info;
    }
}
