/*
 * Model that loads rider certification progress. getProgressInfo forwards the sorted parameter map
 * to the service's getProgressInfo call, then converts the
 * HttpResult<InsideResult<RiderCertificationProgressBean>> response stream into an Observable of
 * the bean with the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderCertificationProgressBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCertificationProgressContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderCertificationProgressModel extends BaseModel implements RiderCertificationProgressContact.IRiderCertificationProgressModel {
    @Override
    public Observable<RiderCertificationProgressBean> getProgressInfo(TreeMap<String, String> param) {
        // Each call creates a new service proxy from HttpRetrofit.getInstance() instead of keeping
        // one in a field.
        Observable<HttpResult<InsideResult<RiderCertificationProgressBean>>> riderCertificationProgressBeanObservable=
                HttpRetrofit.getInstance().create(HttpRetrofitService.class).getProgressInfo(param);
        return flatMapToObservable(riderCertificationProgressBeanObservable);
    }
}
