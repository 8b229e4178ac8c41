/*
 * Changes the user's nickname by sending u_id, nick_name, sign and timestamp to updateUserAlia on
 * HttpRetrofitService, then returns the Observable of UserUpdateAliaResultInfo after
 * flatMapToObservable from BaseModel.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserUpdateAliaResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserUpdateAliaContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class UserUpdateAliaModel extends BaseModel implements UserUpdateAliaContact.IUserUpdateAliaModel {
    /**
     * The nickname is passed as a separate string argument rather than inside a TreeMap.
     */
    @Override
    public Observable<UserUpdateAliaResultInfo> updateUserAlia(String u_id, String nick_name, String sign, String timestamp) {
        // Forwards u_id, nick_name, sign and timestamp by position, in the order of the service's
        // @Field parameters.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).updateUserAlia(u_id, nick_name, sign, timestamp));
    }
}
