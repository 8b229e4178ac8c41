/*
 * Read-only holder for the outer server reply: a numeric status, a message and a typed payload,
 * exposed through getters only.
 */
package com.valvanor.JDBoltDelivery.user.net;

/**
 * des:服务器返回的外层数据 {"ret":200,"msg":"","data":{...}}
 */
public class HttpResult<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
