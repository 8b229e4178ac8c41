/*
 * Implements the coupon detail model with one request. It forwards a TreeMap of parameters to the
 * service's getUserCouponUrl and returns the result, after BaseModel's flatMapToObservable, as an
 * Observable of UserCouponUrl.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserCouponUrl;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserCouponDetailContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserCouponDetailModel extends BaseModel implements UserCouponDetailContact.IUserCouponDetailModel {
    @Override
    public Observable<UserCouponUrl> getUserCouponUrl(TreeMap<String, String> map) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserCouponUrl(map));
    }
}
