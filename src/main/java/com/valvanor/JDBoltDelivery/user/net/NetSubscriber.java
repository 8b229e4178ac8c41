/*
 * Adapts an RxJava Subscriber to a SubscriberOnNextListener. Each emitted item is forwarded to the
 * listener's `onNext`. A failure is mapped to a Chinese user message and passed to the listener's
 * `onError`, together with the `reqKey` given at construction, so the listener can tell which
 * request failed.
 */
package com.valvanor.JDBoltDelivery.user.net;

import com.google.gson.JsonSyntaxException;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * des:自定义订阅者
 */
public class NetSubscriber<T> extends Subscriber<T> {

    private SubscriberOnNextListener mOnNextListener;
    /**
     * Only echoed back on error; `onNext` does not pass it.
     */
    private int reqKey;

    public NetSubscriber(SubscriberOnNextListener mOnNextListener, int reqKey) {
        this.mOnNextListener = mOnNextListener;
        this.reqKey = reqKey;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
        // Releases the subscription on completion; the listener is not told that the stream
        // completed.
        if (!isUnsubscribed()) {
            unsubscribe();
        }

    }

    @Override
    public void onError(Throwable e) {
        // Logged before the null-listener check, so errors are recorded even when no listener is
        // set.
        Logger.e("NetSubscriber_Err", e.toString());
            if (mOnNextListener == null) {
                return;
            }
            String msg;
            // Order matters. ApiException keeps its result-code text because it is checked before
            // the generic Exception branch. Only Throwables that are not Exceptions, such as
            // Errors, reach the last branch.
            if (e instanceof HttpException) {
                msg = "服务器错误";
            } else if (e instanceof UnknownHostException) {
                msg = "网络不可用，请检查网络连接";
            } else if (e instanceof ApiException) {
                msg = e.toString();
            } else if (e instanceof JsonSyntaxException) {
                msg = "服务器故障,请刷新重试";
            } else if (e instanceof SocketTimeoutException) {
                msg = "网络连接超时,请重新尝试";
            } else if (e instanceof NullPointerException) {
                msg = "服务器正忙,请稍候再试";
            } else if (e instanceof Exception) {
                msg = "服务器异常,请重新尝试";
            } else {
                msg = "网络不可用,请重新尝试";
            }
            mOnNextListener.onError(msg, reqKey);


    }

    @Override
    public void onNext(T t) {

        if (mOnNextListener != null) {
            mOnNextListener.onNext(t);
        }

    }


}
