package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserLevelBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInfoContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class UserInfoModel extends BaseModel implements UserInfoContact.IUserInfoModel{
    @Override
    public Observable<UserLevelBean> getUserLevelBean(String param, String ver, String token) {
        // getUserLevelBean calls the service's getUserLevel, passing param, ver and token
        // unchanged and in order.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserLevel(param,ver,token));
    }
}
