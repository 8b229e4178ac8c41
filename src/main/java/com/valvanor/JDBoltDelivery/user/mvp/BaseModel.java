/*
 * Turns server replies wrapped in RxJava 1 Observables into plain results or errors for
 * subclasses. Replies are checked in layers: an outer HttpResult whose int ret must be 200, and
 * for three of the four methods an inner InsideResult whose string code must equal "200". Any
 * other value ends the stream with an ApiException carrying that layer's msg, so subscribers
 * handle failures of both layers through one onError path. The keyed variants put the result into
 * a new one-entry Hashtable under the caller's int key, so one listener can tell which request a
 * result came from.
 */
package com.valvanor.JDBoltDelivery.user.mvp;

import com.valvanor.JDBoltDelivery.user.net.ApiException;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;

import java.util.Hashtable;

import rx.Observable;
import rx.functions.Func1;

public abstract class BaseModel {
    /**
     * 获取Observable，处理一些简单的逻辑
     *
     * @param httpResultObservable 需要返回的Observable
     * @param <T>                   返回数据的类型
     */
    public <T> Observable<T> flatMapToObservable(Observable<HttpResult<InsideResult<T>>> httpResultObservable) {
        // Outer check: ret 200 passes getData() on; anything else emits an error and the second
        // flatMap never runs.
        return httpResultObservable.flatMap(new Func1<HttpResult<InsideResult<T>>, Observable<InsideResult<T>>>() {
            @Override
            public Observable<InsideResult<T>> call(HttpResult<InsideResult<T>> insideResultHttpResult) {
                return insideResultHttpResult.getRet() == 200 ?
                        Observable.just(insideResultHttpResult.getData()) : Observable.<InsideResult<T>>error(new ApiException(insideResultHttpResult.getMsg()));
            }
        }).flatMap(new Func1<InsideResult<T>, Observable<T>>() {
            @Override
            public Observable<T> call(InsideResult<T> result) {
                // Inner check compares the string code with equals; on "200" only getInfo() is
                // emitted, dropping code and msg.
                return result.getCode().equals("200") ?
                        Observable.just(result.getInfo()) : Observable.<T>error(new ApiException(result.getMsg()));

            }
        });
    }

    /**
     * 获取Observable，处理一些简单的逻辑
     *
     * @param <T>                   返回数据的类型
     */
    public <T> Observable<Hashtable<Integer, InsideResult<T>>> flatMapToInsideResult(Observable<HttpResult<InsideResult<T>>> httpResultObservable,final int requsetKey) {
        return httpResultObservable.flatMap(new Func1<HttpResult<InsideResult<T>>, Observable<InsideResult<T>>>() {
            @Override
            public Observable<InsideResult<T>> call(HttpResult<InsideResult<T>> insideResultHttpResult) {
                return insideResultHttpResult.getRet() == 200 ?
                        Observable.just(insideResultHttpResult.getData()) :
                        Observable.<InsideResult<T>>error(new ApiException(insideResultHttpResult.getMsg()));
            }
        }).flatMap(new Func1<InsideResult<T>, Observable<Hashtable<Integer, InsideResult<T>>>>() {
            @Override
            public Observable<Hashtable<Integer, InsideResult<T>>> call(InsideResult<T> result) {
                if(result.getCode().equals("200")) {
                    Hashtable<Integer, InsideResult<T>> data = new Hashtable<>();
                    // The int key is boxed, so it is never null; result is non-null here since
                    // getCode() was just called on it.
                    data.put(requsetKey, result);
                    return Observable.just(data);
                }else{
                    return Observable.<Hashtable<Integer, InsideResult<T>>>error(new ApiException(result.getMsg()));
                }
            }
        });
    }

    /**
     * 获取Observable，处理一些简单的逻辑
     *
     * @param httpResultObservable 需要返回的Observable
     * @param <T>                   返回数据的类型
     */
    public <T> Observable<Hashtable<Integer, T>> flatMapToObservable(Observable<HttpResult<InsideResult<T>>> httpResultObservable,final int requsetKey) {
        return httpResultObservable.flatMap(new Func1<HttpResult<InsideResult<T>>, Observable<InsideResult<T>>>() {
            @Override
            public Observable<InsideResult<T>> call(HttpResult<InsideResult<T>> insideResultHttpResult) {
                return insideResultHttpResult.getRet() == 200 ?
                        Observable.just(insideResultHttpResult.getData()) :
                        Observable.<InsideResult<T>>error(new ApiException(insideResultHttpResult.getMsg()));
            }
        }).flatMap(new Func1<InsideResult<T>, Observable<Hashtable<Integer, T>>>() {
            @Override
            public Observable<Hashtable<Integer, T>> call(InsideResult<T> result) {
                if(result.getCode().equals("200")) {
                    Hashtable<Integer, T> data = new Hashtable<>();
                    // Hashtable rejects null values, so a null getInfo() makes put throw
                    // NullPointerException, and the subscriber gets an error instead of a map.
                    data.put(requsetKey, result.getInfo());
                    return Observable.just(data);
                }else{
                    return Observable.<Hashtable<Integer, T>>error(new ApiException(result.getMsg()));
                }
            }
        });
    }

   
    /**
     * 获取Observable，处理一些简单的逻辑
     *
     * @param httpResultObservable 需要返回的Observable
     * @param <T>                   返回数据的类型
     */
    public <T> Observable<Hashtable<Integer, T>> flatMapToHttpResult(Observable<HttpResult<T>> httpResultObservable,final int requsetKey) {
        return httpResultObservable.flatMap(new Func1<HttpResult<T>, Observable<Hashtable<Integer, T>>>() {
            @Override
            public Observable<Hashtable<Integer, T>> call(HttpResult<T> result) {
                if(result.getRet() == 200) {
                    Hashtable<Integer, T> data = new Hashtable<>();
                    // As above, a null getData() with ret 200 makes put throw, since Hashtable
                    // refuses null values.
                    data.put(requsetKey, result.getData());
                    return Observable.just(data);
                }else{
                    return Observable.<Hashtable<Integer, T>>error(new ApiException(result.getMsg()));
                }
            }
        });
    }

}
