/*
 * Backs the cash-out screen with two independent calls: one submits a withdrawal and one reads the
 * rider's AliPay account info. Each call passes its parameter TreeMap unchanged to the service and
 * returns the reply through the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderAliPayInfoBean;
import com.valvanor.JDBoltDelivery.rider.bean.WithdrawDeposit;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderPickCashContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderPickCashModel extends BaseModel implements RiderPickCashContact.IRiderPickCashModel {
    @Override
    public Observable<WithdrawDeposit> riderPickCash(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.riderPickCash(params));
    }

    /**
     * Reads AliPay info through the getAliPayInfo endpoint; the class does not require this to run
     * before riderPickCash.
     */
    @Override
    public Observable<RiderAliPayInfoBean> getRiderAliPayInfo(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getAliPayInfo(params));

    }
}
