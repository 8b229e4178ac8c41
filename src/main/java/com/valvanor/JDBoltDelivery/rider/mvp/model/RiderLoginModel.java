/*
 * Model for rider login network calls: getRiderCode requests a code for a mobile number, and
 * riderLogin submits the sorted parameter map. Each method wraps a Retrofit service call and
 * reduces its HttpResult<InsideResult<...>> stream to an Observable of the bean through the
 * inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderLoginContact;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderLoginModel extends BaseModel implements RiderLoginContact.IRiderLoginModel {
    @Override
    public Observable<CodeBean> getRiderCode(String mobile) {
        // Takes the mobile number as a single string and returns a CodeBean from the user package,
        // via the service's getCodeInfo call.
        Observable<HttpResult<InsideResult<CodeBean>>>riderCodeBeanObservable=HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCodeInfo(mobile);
        return flatMapToObservable(riderCodeBeanObservable);
    }

    @Override
    public Observable<RiderBean> riderLogin(TreeMap<String, String> param) {
        Observable<HttpResult<InsideResult<RiderBean>>> riderBeanObservable=HttpRetrofit.getInstance().create(HttpRetrofitService.class).riderLogin(param);
        return flatMapToObservable(riderBeanObservable);
    }
}
