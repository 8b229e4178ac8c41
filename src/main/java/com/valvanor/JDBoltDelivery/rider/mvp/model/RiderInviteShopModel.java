/*
 * Model for shop invitation information. getRiderInviteShopInfo sends the parameter map to the
 * service call of the same name, then converts the HttpResult<InsideResult<RiderInviteShopBean>>
 * stream into an Observable of RiderInviteShopBean with the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteShopBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderInviteShopConstant;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

/**
 * The model interface implemented here is nested in RiderInviteShopConstant, not in a class whose
 * name ends in Contact.
 */
public class RiderInviteShopModel extends BaseModel implements RiderInviteShopConstant.IRiderInviteShopModel {
    @Override
    public Observable<RiderInviteShopBean> getRiderInviteShopInfo(TreeMap<String, String> param) {
        Observable<HttpResult<InsideResult<RiderInviteShopBean>>> riderInviteShopBeanObservable=
                HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRiderInviteShopInfo(param);
        return flatMapToObservable(riderInviteShopBeanObservable);
    }
}
