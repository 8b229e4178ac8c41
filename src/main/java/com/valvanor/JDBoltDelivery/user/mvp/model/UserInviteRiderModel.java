/*
 * Implements the rider invitation model: the TreeMap of parameters goes unchanged to the service's
 * getUserInviteRiderInfo, and the result comes back as an Observable of InviteRiderBean.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.InviteRiderBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInviteRiderContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserInviteRiderModel extends BaseModel implements UserInviteRiderContact.IUserInviteRiderModel{
    @Override
    public Observable<InviteRiderBean> getUserInviteRiderInfo(TreeMap<String, String> map) {
        // The service is looked up from HttpRetrofit again on each call.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserInviteRiderInfo(map));
    }
}
