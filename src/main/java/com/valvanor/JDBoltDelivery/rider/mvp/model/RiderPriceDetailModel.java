/*
 * Fetches price details for RiderPriceDetailContact by passing the caller's parameter TreeMap to
 * the getRiderPriceDetail endpoint and returning the reply through the inherited
 * flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderPriceBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderPriceDetailContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderPriceDetailModel extends BaseModel implements RiderPriceDetailContact.IRiderPriceDetailModel {
    @Override
    public Observable<RiderPriceBean> getRiderPriceDetail(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        // The class holds no state, so repeated calls each make a new request with whatever map
        // they are given.
        return flatMapToObservable(service.getRiderPriceDetail(params));

    }
}
