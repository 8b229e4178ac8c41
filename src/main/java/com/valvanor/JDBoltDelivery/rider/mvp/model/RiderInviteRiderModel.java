/*
 * Model for rider invitation information. getRiderInviteRiderInfo sends the sorted parameter map
 * through the Retrofit service built from HttpRetrofit.getInstance(), then passes the
 * HttpResult<InsideResult<RiderInviteRiderBean>> stream to the inherited flatMapToObservable,
 * returning an Observable of RiderInviteRiderBean.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteRiderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderInviteRiderContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderInviteRiderModel extends BaseModel implements RiderInviteRiderContact.IRiderInviteRiderModel {
    @Override
    public Observable<RiderInviteRiderBean> getRiderInviteRiderInfo(TreeMap<String, String> param) {
        Observable<HttpResult<InsideResult<RiderInviteRiderBean>>> riderInviteRiderBeanObservable=
                 HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRiderInviteRiderInfo(param);
               return   flatMapToObservable(riderInviteRiderBeanObservable);
    }
}
