/*
 * Model that fetches a rider's credit detail data. getRiderCreditUrl sends the sorted parameter
 * map to the service's getRiderCreditDetailUrl call. It returns an Observable of
 * RiderCreditDetailBean, obtained by passing the doubly wrapped HttpResult<InsideResult<...>>
 * response stream to the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditDetailBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCreditDetailContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderCreditDetalModel extends BaseModel implements RiderCreditDetailContact.IRiderCreditDetailModel {
    @Override
    public Observable<RiderCreditDetailBean> getRiderCreditUrl(TreeMap<String, String> param) {
        Observable<HttpResult<InsideResult<RiderCreditDetailBean>>> riderCreditDetailBeanObservable=
                HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRiderCreditDetailUrl(param);
        return flatMapToObservable(riderCreditDetailBeanObservable);
    }
}
