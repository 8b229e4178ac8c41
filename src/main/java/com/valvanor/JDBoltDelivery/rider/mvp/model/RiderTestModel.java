/*
 * Handles the rider test flow: one call loads the test and one submits the finished test. Each
 * call passes its parameter TreeMap unchanged to the service and returns the reply through the
 * inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishTestResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderTestBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderTestContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderTestModel extends BaseModel implements RiderTestContact.IRiderTestModel {
    /**
     * Loads the test through the getRiderTestInfo endpoint.
     */
    @Override
    public Observable<RiderTestBean> getTestInfo(TreeMap<String, String> params) {
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getRiderTestInfo(params));
    }

    /**
     * Submits the finished test through finishRiderTest; nothing here checks that the test was
     * loaded first.
     */
    @Override
    public Observable<RiderFinishTestResultInfo> riderTestFinish(TreeMap<String, String> params) {
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.finishRiderTest(params));
    }
}
