package com.valvanor.JDBoltDelivery.user.net;

/**
 * des:网络请求的回调，NetSubscriber 把结果和错误交给它
 */
public interface SubscriberOnNextListener {
    /**
     * 请求成功，返回解析好的数据
     */
    void onNext(Object o);

    /**
     * 请求失败
     *
     * @param msg  错误信息
     * @param type 请求的编号（NetSubscriber 的 reqKey）
     */
    void onError(String msg, int type);
}
