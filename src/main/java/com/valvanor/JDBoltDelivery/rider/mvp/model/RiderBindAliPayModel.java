/*
 * Model for editing the rider's Alipay details. editAliPayInfo passes the sorted parameter map to
 * the Retrofit service created from HttpRetrofit.getInstance(), then uses the inherited
 * flatMapToObservable to turn the HttpResult<InsideResult<RiderEditAliPayBean>> stream into an
 * Observable of RiderEditAliPayBean.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderEditAliPayBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderBindAliPayContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderBindAliPayModel extends BaseModel implements RiderBindAliPayContact.IRiderBindAliPayModel {
    @Override
    public Observable<RiderEditAliPayBean> editAliPayInfo(TreeMap<String, String> param) {
        Observable<HttpResult<InsideResult<RiderEditAliPayBean>>> riderAliPayBean=
                HttpRetrofit.getInstance().create(HttpRetrofitService.class).editAliPayInfo(param);
        return flatMapToObservable(riderAliPayBean);
    }
}
