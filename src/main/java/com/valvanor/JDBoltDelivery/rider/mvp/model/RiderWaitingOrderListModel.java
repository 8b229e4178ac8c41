/*
 * Lists orders waiting for a rider and lets the rider grab one. Each method sends its parameter
 * TreeMap unchanged to one service endpoint and returns the reply through the inherited
 * flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderGrabResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderWaitingOrderListContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderWaitingOrderListModel extends BaseModel implements RiderWaitingOrderListContact.IRiderWaitingOrderListModel {
    /**
     * Loads the waiting list through the getRiderWaitingOrder endpoint; the reply is typed as
     * RiderOrderBean.
     */
    @Override
    public Observable<RiderOrderBean> getWaitingOrder(TreeMap<String, String> params) {
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getRiderWaitingOrder(params));
    }

    /**
     * Grabs an order through the riderPickOrder endpoint; the reply is typed as
     * RiderGrabResultInfo, and the class does not require the list to have been loaded first.
     */
    @Override
    public Observable<RiderGrabResultInfo> riderPickOrder(TreeMap<String, String> params) {
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.riderPickOrder(params));

    }
}
