/*
 * Tests how BaseModel unwraps the server's nested reply. Three fixed JSON replies are parsed with
 * Gson into HttpResult<InsideResult<String>> and wrapped in an Observable by reply(). Each one is
 * passed through one of BaseModel's flatMap methods and read with toBlocking().single(). Successes
 * yield the info, the whole inner result or a keyed table. Failures are read through error(),
 * which expects an ApiException carrying the message of the level that failed.
 */
package com.valvanor.JDBoltDelivery.user.mvp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvanor.JDBoltDelivery.user.net.ApiException;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Hashtable;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * BaseModel's unwrapping rules: the outer ret must be 200, the inner code "200", else an
 * ApiException with the message of the level that failed.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {

    /**
     * A reply where both levels succeed: ret 200, inner code "200", info "北京市".
     */
    private static final String OK = "{\"ret\":200,\"msg\":\"\",\"data\":{\"code\":\"200\",\"msg\":\"\",\"info\":\"北京市\"}}";
    /**
     * The outer level succeeds but the inner code is "400". The message of interest is the inner
     * msg.
     */
    private static final String REFUSED = "{\"ret\":200,\"msg\":\"\",\"data\":{\"code\":\"400\",\"msg\":\"验证码错误\",\"info\":null}}";
    /**
     * The outer ret is 400 and there is no data, so only the outer msg is available.
     */
    private static final String FAILED = "{\"ret\":400,\"msg\":\"unknown service X\",\"data\":null}";

    /**
     * An empty anonymous subclass, so the methods under test are BaseModel's own.
     */
    private final BaseModel model = new BaseModel() {
    };

    /** A server reply as Retrofit's Gson converter reads it. */
    private static Observable<HttpResult<InsideResult<String>>> reply(String json) {
        // The TypeToken keeps the nested generic types, so info is read as a String inside
        // InsideResult.
        HttpResult<InsideResult<String>> result = new Gson().fromJson(json,
                new TypeToken<HttpResult<InsideResult<String>>>() {
                }.getType());
        return Observable.just(result);
    }

    /**
     * Returns the ApiException's message. A success reaches the AssertionError, and any other
     * exception propagates out of the test.
     */
    private static String error(Observable<?> observable) {
        try {
            observable.toBlocking().single();
        } catch (ApiException e) {
            return e.getMessage();
        }
        throw new AssertionError("no ApiException");
    }

    @Test
    public void flatMapToObservableGivesTheInfo() {
        assertEquals("北京市", model.flatMapToObservable(reply(OK)).toBlocking().single());
        assertEquals("unknown service X", error(model.flatMapToObservable(reply(FAILED))));
        assertEquals("验证码错误", error(model.flatMapToObservable(reply(REFUSED))));
    }

    @Test
    public void flatMapToInsideResultKeysTheWholeInnerResult() {
        // The whole InsideResult is stored under the key passed in (7), so the code can be read as
        // well as the info.
        Hashtable<Integer, InsideResult<String>> data = model.flatMapToInsideResult(reply(OK), 7).toBlocking().single();
        assertEquals("北京市", data.get(7).getInfo());
        assertEquals("200", data.get(7).getCode());
        assertEquals("unknown service X", error(model.flatMapToInsideResult(reply(FAILED), 7)));
        assertEquals("验证码错误", error(model.flatMapToInsideResult(reply(REFUSED), 7)));
    }

    @Test
    public void keyedFlatMapToObservableKeysTheInfo() {
        assertEquals("北京市", model.flatMapToObservable(reply(OK), 7).toBlocking().single().get(7));
        assertEquals("unknown service X", error(model.flatMapToObservable(reply(FAILED), 7)));
        assertEquals("验证码错误", error(model.flatMapToObservable(reply(REFUSED), 7)));
    }

    @Test
    public void flatMapToHttpResultChecksOnlyTheOuterRet() {
        // The inner code is left to the receiver: a refusal comes through as data.
        assertEquals("验证码错误", model.flatMapToHttpResult(reply(REFUSED), 7).toBlocking().single().get(7).getMsg());
        // An outer failure is still turned into an ApiException carrying the outer msg.
        assertEquals("unknown service X", error(model.flatMapToHttpResult(reply(FAILED), 7)));
    }
}
