/*
 * Serves recharging with three network calls: recharge info, AliPay content and WXPay info. Each
 * forwards the caller's TreeMap to the HttpRetrofitService method of the same kind and returns it
 * through flatMapToObservable from BaseModel. No state is kept between calls.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.UserRechargeBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserRechargeContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserRechargeModel extends BaseModel implements UserRechargeContact.IUserRechargeModel {
    @Override
    public Observable<UserRechargeBean> getUserRechargeInfo(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserRechargeInfo(treeMap));
    }

    /**
     * These two payment calls use the same service methods as getAliPayInfo and getWXPayInfo in
     * the two order-list models.
     */
    @Override
    public Observable<AliPayBean> getAliPayContent(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getAliPayContent(treeMap));
    }

    @Override
    public Observable<WXPayBean> getWXPayInfo(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getWXPayInfo(treeMap));
    }
}
