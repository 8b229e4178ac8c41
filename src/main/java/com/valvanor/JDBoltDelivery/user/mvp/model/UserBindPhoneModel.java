/*
 * Implements the phone binding model with three requests to the HTTP service: requesting a code
 * for a phone number, changing a user's phone, and binding a rider's phone from a map of
 * parameters. Each method gets the service from HttpRetrofit on every call, forwards its
 * arguments, and wraps the resulting Observable with BaseModel's flatMapToObservable. No state is
 * kept between calls.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderBindPhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.EditPhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserBindPhoneContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserBindPhoneModel extends BaseModel implements UserBindPhoneContact.IUserBindPhoneModel{
    @Override
    public Observable<CodeBean> sendCode(String phone) {
        // The code request takes only the phone number, with no u_id, sign or timestamp.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCodeInfo(phone));
    }

    @Override
    public Observable<EditPhoneResultInfo> editPhone(String phone, String u_id, String code, String sign, String timestamp) {
        // Arguments pass through unchanged in the order phone, u_id, code, sign, timestamp.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).editPhone(phone,u_id,code,sign,timestamp));
    }

    @Override
    public Observable<RiderBindPhoneResultInfo> riderBindPhone(TreeMap<String, String> map) {
        // The rider variant takes a TreeMap instead of separate strings and returns a bean from
        // the rider package rather than the user package.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).riderBindPhone(map));
    }
}
