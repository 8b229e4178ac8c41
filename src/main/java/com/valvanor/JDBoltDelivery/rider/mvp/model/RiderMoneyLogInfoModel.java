/*
 * Fetches the rider's money log for RiderMoneyLogInfoContact by sending the given parameter
 * TreeMap unchanged to the service and passing the reply through the inherited
 * flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyInfoBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderMoneyLogInfoContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderMoneyLogInfoModel extends BaseModel implements RiderMoneyLogInfoContact.IRiderMoneyLogInfoModel {
    @Override
    public Observable<RiderMoneyInfoBean> getMoneyLogInfo(TreeMap<String, String> params) {

        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        // The interface method is getMoneyLogInfo, but the endpoint it calls is
        // getRiderMoneyLogInfo; look for the latter name when tracing the request.
        return flatMapToObservable(service.getRiderMoneyLogInfo(params));
    }
}
