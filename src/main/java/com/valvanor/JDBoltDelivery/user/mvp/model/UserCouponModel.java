/*
 * Implements the coupon list model: getUserCoupon forwards its TreeMap to the service's
 * getUserCouponInfo, a differently named method, and wraps that Observable with BaseModel's
 * flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserCouponBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserCouponContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserCouponModel extends BaseModel implements UserCouponContact.IUserCouponModel {
    @Override
    public Observable<UserCouponBean> getUserCoupon(TreeMap<String, String> map) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserCouponInfo(map));
    }
}
