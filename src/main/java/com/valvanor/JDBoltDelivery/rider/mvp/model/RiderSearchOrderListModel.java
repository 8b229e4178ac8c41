/*
 * Runs a rider order search by sending the caller's parameter TreeMap unchanged to the
 * searchRiderOrderList endpoint and returning the reply through the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderSearchOrderListContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderSearchOrderListModel extends BaseModel implements RiderSearchOrderListContact.IRiderSearchOrderListModel {
    @Override
    public Observable<RiderMyOrderListBean> searchRiderOrder(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        // The search result uses the same RiderMyOrderListBean as the rider's own order list, so
        // both share one result type.
        return  flatMapToObservable(service.searchRiderOrderList(params));

    }
}
