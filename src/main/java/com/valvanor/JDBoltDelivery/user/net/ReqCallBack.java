/*
 * A request callback: it receives a typed result on success or an error message on failure.
 */
package com.valvanor.JDBoltDelivery.user.net;

public interface ReqCallBack<T> {

    /**
     * 响应成功
     */
    void onReqSuccess(T t);

    /**
     * 响应失败
     */
    void onReqFailed(String errorMsg);
}
