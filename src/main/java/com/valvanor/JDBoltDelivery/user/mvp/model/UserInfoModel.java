/*
 * Implements the user info model with one request for the user's level. The request is built from
 * u_id, sign and timestamp and is returned as an Observable of UserLevelBean after BaseModel's
 * flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserLevelBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInfoContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class UserInfoModel extends BaseModel implements UserInfoContact.IUserInfoModel{
    @Override
    public Observable<UserLevelBean> getUserLevelBean(String u_id, String sign, String timestamp) {
        // getUserLevelBean calls the service's getUserLevel, passing u_id, sign and timestamp
        // unchanged and in order.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserLevel(u_id,sign,timestamp));
    }
}
