/*
 * Loads the rider's own order list by sending the caller's parameter TreeMap to the
 * riderGetMyOrderList endpoint and returning the reply through the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderMyOrderListContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderMyOrderListModel extends BaseModel implements RiderMyOrderListContact.IRiderMyOrderListModel {
    @Override
    public Observable<RiderMyOrderListBean> riderGetMyOrderList(TreeMap<String, String> params) {
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        // RiderSearchOrderListModel returns the same RiderMyOrderListBean type, so a change to
        // that bean affects both the order list and the search results.
        return flatMapToObservable(service.riderGetMyOrderList(params));

    }
}
