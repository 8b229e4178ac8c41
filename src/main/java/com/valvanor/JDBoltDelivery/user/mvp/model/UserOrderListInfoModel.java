/*
 * Fetches one order's details by sending u_id, code, sign and timestamp to the service's
 * getOrderListInfo call and returning the resulting Observable of OrderListInfoBean after
 * flatMapToObservable from BaseModel.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.OrderListInfoBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserOrderListInfoContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class UserOrderListInfoModel extends BaseModel implements UserOrderListInfoContact.IUserOrderLisInfotModel {
    @Override
    public Observable<OrderListInfoBean> getOrderListInfo(String u_id, String code, String sign, String timestamp) {
        // create(HttpRetrofitService.class) is called again on every request, because the class
        // keeps no field to hold a service.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getOrderListInfo(u_id, code, sign, timestamp));
    }
}
