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

/**
 * Serves both users and riders: riderBindPhone returns a bean from the rider package, while the
 * other two use user beans.
 */
public class UserBindPhoneModel extends BaseModel implements UserBindPhoneContact.IUserBindPhoneModel{
    @Override
    public Observable<CodeBean> sendCode(String phone) {
        // The code request takes only the phone number, with no param, ver or token.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCodeInfo(phone));
    }

    @Override
    public Observable<EditPhoneResultInfo> editPhone(String param, String ver, String token, String phone, String code) {
        // Arguments pass through unchanged in the order param, ver, token, phone, code.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).editPhone(param,ver,token,phone,code));
    }

    @Override
    public Observable<RiderBindPhoneResultInfo> riderBindPhone(TreeMap<String, String> map) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).riderBindPhone(map));
    }
}
