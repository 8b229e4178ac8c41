/*
 * Implements the phone verification model: requesting a code for a phone number, checking a user's
 * SMS code, and verifying a rider's phone from a TreeMap of parameters. Each method gets the HTTP
 * service from HttpRetrofit on every call, forwards its arguments unchanged, and returns the
 * service's Observable after BaseModel's flatMapToObservable. No fields are kept, so calls do not
 * depend on one another.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderUpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.UpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserCertificationPhoneContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserCertificationPhoneModel extends BaseModel implements UserCertificationPhoneContact.IUserCertificationPhoneModel {
    @Override
    public Observable<CodeBean> sendCode(String phone) {
        // Calls the same getCodeInfo service method as UserBindPhoneModel.sendCode, passing only
        // the phone number.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCodeInfo(phone));
    }

    @Override
    public Observable<UpdatePhoneResultInfo> verifySms(String phone,String u_id, String code, String sign, String timestamp) {
        // Same order as editPhone: phone, u_id, code, sign, timestamp.
        // Arguments are forwarded in exactly this order.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).verifySms(phone,u_id,code,sign,timestamp));
    }

    @Override
    public Observable<RiderUpdatePhoneResultInfo> verifyRiderPhone(TreeMap<String, String> map) {
        // Rider verification forwards the whole map and returns RiderUpdatePhoneResultInfo rather
        // than the user-side UpdatePhoneResultInfo.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).verifyRiderPhone(map));
    }
}
