/*
 * Loads price details in two forms, getUserPriceDetailNo and getUserPriceDetailSign, and each
 * returns its own bean type. Both forward the caller's TreeMap to the matching HttpRetrofitService
 * method and wrap the Observable with flatMapToObservable from BaseModel; the class holds no
 * state.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserPriceBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceSignBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserPriceDetailContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserPriceDetailModel extends BaseModel implements UserPriceDetailContact.IUserPriceDetailModel {
    @Override
    public Observable<UserPriceBean> getUserPriceDetailNo(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserPriceDetailNo(treeMap));
    }

    /**
     * Follows the same request pattern as the method above; only the endpoint and the bean type
     * UserPriceSignBean differ.
     */
    @Override
    public Observable<UserPriceSignBean> getUserPriceDetailSign(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserPriceDetailSign(treeMap));
    }

}
