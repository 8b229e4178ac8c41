/*
 * Model that loads rider credit information. getRiderCreditInfo passes the sorted parameter map to
 * the service call of the same name, then hands the HttpResult<InsideResult<RiderCreditBean>>
 * stream to the inherited flatMapToObservable, which yields an Observable of RiderCreditBean
 * alone.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCreditContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderCreditModel extends BaseModel implements RiderCreditContact.IRiderCreditModel {
    @Override
    public Observable<RiderCreditBean> getRiderCreditInfo(TreeMap<String, String> param) {
        Observable<HttpResult<InsideResult<RiderCreditBean>>> riderCreditBeanObservable=
                HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRiderCreditInfo(param);
        return flatMapToObservable(riderCreditBeanObservable);
    }
}
