package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserUpdateAliaResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserUpdateAliaContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class UserUpdateAliaModel extends BaseModel implements UserUpdateAliaContact.IUserUpdateAliaModel {
    @Override
    public Observable<UserUpdateAliaResultInfo> updateUserAlia(String alia, String name, String auth, String session) {
        // Forwards alia, name, auth and session by position. Session comes last here, unlike
        // cancelUserOrder, where it follows the id.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).updateUserAlia(alia, name, auth, session));
    }
}
