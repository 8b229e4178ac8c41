/*
 * Loads the rider's wallet for RiderWalletContact by passing the caller's parameter TreeMap to the
 * service and returning the reply through the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderWalletBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderWalletContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderWalletModel extends BaseModel implements RiderWalletContact.IRiderWalletModel {
    @Override
    public Observable<RiderWalletBean> getRiderWalletBean(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        // The interface method getRiderWalletBean maps to the getRiderWalletInfo endpoint; look
        // for the endpoint name when tracing the request.
        return flatMapToObservable(service.getRiderWalletInfo(params));

    }
}
