package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserLevelListBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserLevelContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class UserLevelModel extends BaseModel implements UserLevelContact.IUserLevelModel {
    @Override
    public Observable<UserLevelListBean> getUserLevelList(String param, String ver, String token) {
        // Returns the level list rather than the single level from getUserLevel. Both take param,
        // ver and token in that order.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserLevelList(param, ver,token));
    }
}
