/*
 * Implements the shop invitation model: a TreeMap of parameters is forwarded to the HTTP service,
 * and the result is returned as an Observable of InviteShopBean.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.InviteShopBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInviteShopContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserInviteShopModel extends BaseModel implements UserInviteShopContact.IUserInviteShopModel {
    @Override
    public Observable<InviteShopBean> getUserShopInviteInfo(TreeMap<String, String> map) {
        // The contract's getUserShopInviteInfo maps to the service's getUserInviteShopInfo, which
        // orders the words differently.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserInviteShopInfo(map));
    }
}
