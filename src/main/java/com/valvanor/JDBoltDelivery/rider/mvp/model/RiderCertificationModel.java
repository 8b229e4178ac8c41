/*
 * Model that reads a rider's status. getRiderStatus forwards its three strings to the Retrofit
 * service, then uses the inherited flatMapToObservable to reduce the
 * HttpResult<InsideResult<RiderStatusBean>> stream to an Observable of RiderStatusBean alone.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderStatusBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCertificationContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class RiderCertificationModel extends BaseModel implements RiderCertificationContact.IRiderCertificationModel {
    @Override
    public Observable<RiderStatusBean> getRiderStatus(String ri_id, String sign, String timestamp) {
        // Unlike the other models, this request takes ri_id, sign and timestamp as separate
        // strings instead of a parameter map.
        Observable<HttpResult<InsideResult<RiderStatusBean>>> riderStatusBeanObservable=HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRiderStatus(ri_id,sign,timestamp);
        // The service receives ri_id, sign and timestamp in the same positional order as this
        // method, so callers must supply them in that order.
        return flatMapToObservable(riderStatusBeanObservable);
    }
}
