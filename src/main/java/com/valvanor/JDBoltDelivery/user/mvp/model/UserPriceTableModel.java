/*
 * Fetches the user's price table by passing the caller's TreeMap to getUserPriceTable on
 * HttpRetrofitService and returning the Observable from flatMapToObservable in BaseModel.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserPriceTableBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserPriceTableContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserPriceTableModel extends BaseModel implements UserPriceTableContact.IUserPriceTableModel {
    @Override
    public Observable<UserPriceTableBean> getUserPriceTable(TreeMap<String, String> treeMap) {
        // This method does not check the map for empty or missing keys; it hands the map to the
        // service exactly as given.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserPriceTable(treeMap));
    }
}
