/*
 * Calls NetSubscriber.onError with one throwable of each kind, through a listener that stores the
 * message and request key it receives. Each case checks the Chinese text expected for that kind.
 * Every case also checks that the subscriber's key, 33, comes through unchanged.
 */
package com.valvanor.JDBoltDelivery.user.net;

import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;

/**
 * The message NetSubscriber hands on for each kind of failure, with the request's key.
 */
@RunWith(RobolectricTestRunner.class)
public class NetSubscriberTest {

    /**
     * Written by the listener's onError and read after each case.
     */
    private String message;
    private int key;

    private final SubscriberOnNextListener listener = new SubscriberOnNextListener() {
        @Override
        public void onNext(Object o) {
        }

        @Override
        public void onError(String msg, int reqKey) {
            message = msg;
            key = reqKey;
        }
    };

    @Test
    public void eachFailureKindHasItsMessage() {
        // Pairs of a throwable and the message expected for it. The last case is a plain
        // Throwable, which matches none of the more specific kinds above it.
        Object[][] cases = {
                {new HttpException(Response.error(500, ResponseBody.create(null, ""))), "服务器错误"},
                {new UnknownHostException("203.0.113.5"), "网络不可用，请检查网络连接"},
                {new ApiException("验证码错误"), "验证码错误"},
                {new JsonSyntaxException("bad json"), "服务器故障,请刷新重试"},
                {new SocketTimeoutException(), "网络连接超时,请重新尝试"},
                {new NullPointerException(), "服务器正忙,请稍候再试"},
                {new IllegalStateException(), "服务器异常,请重新尝试"},
                {new Throwable("lost"), "网络不可用,请重新尝试"},
        };
        for (Object[] c : cases) {
            // Cleared first, so a case that never reaches onError fails instead of passing on the
            // previous case's message.
            message = null;
            new NetSubscriber<Object>(listener, 33).onError((Throwable) c[0]);
            // The exception's simple class name is the assertion message, so a failure names the
            // case that broke.
            assertEquals(c[0].getClass().getSimpleName(), c[1], message);
            // Each case builds a subscriber with key 33, and onError must report that key.
            assertEquals(33, key);
        }
    }
}
