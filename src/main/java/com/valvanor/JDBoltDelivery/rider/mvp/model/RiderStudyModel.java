/*
 * Handles the rider study flow with two calls: one loads the study content and one reports that
 * the study is finished. Each call passes its parameter TreeMap unchanged to its endpoint and
 * returns the reply through the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishStudyResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStudyBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderStudyContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderStudyModel extends BaseModel implements RiderStudyContact.IRiderStudyModel {
    /**
     * Loads study content through the service's getStudyInfo endpoint.
     */
    @Override
    public Observable<RiderStudyBean> getRiderStudyInfo(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getStudyInfo(params));
    }

    /**
     * Reports completion through finishRiderStudy; the class does not enforce a prior
     * getRiderStudyInfo call, so any such order is left to the caller.
     */
    @Override
    public Observable<RiderFinishStudyResultInfo> finishStudy(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.finishRiderStudy(params));
    }
}
