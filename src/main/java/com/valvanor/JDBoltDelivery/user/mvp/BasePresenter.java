/*
 * Gives presenters one helper that subscribes a request on the RxJava io scheduler and delivers
 * every result and error to the given subscriber on the Android main thread, so views can be
 * touched directly in the callbacks.
 */
package com.valvanor.JDBoltDelivery.user.mvp;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * presenter 基类：在 io 线程请求，在主线程回调
 */
public abstract class BasePresenter {

    protected void toSubscribe(Observable observable, Subscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
