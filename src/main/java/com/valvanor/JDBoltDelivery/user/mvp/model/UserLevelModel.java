package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserLevelListBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserLevelContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class UserLevelModel extends BaseModel implements UserLevelContact.IUserLevelModel {
    @Override
    public Observable<UserLevelListBean> getUserLevelList(String u_id, String sign, String timestamp) {
        // Returns the level list rather than the single level from getUserLevel. Both take u_id,
        // sign and timestamp in that order.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserLevelList(u_id, sign,timestamp));
    }
}
