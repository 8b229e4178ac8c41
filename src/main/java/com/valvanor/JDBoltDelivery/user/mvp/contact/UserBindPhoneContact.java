/*
 * Defines the phone-binding contract. The model returns RxJava 1 Observables, the presenter's void
 * methods start each request, and the view receives each result. Operations pair up by name and
 * bean type: editPhone with editPhoneSuccess, sendCode with sendCodeSuccess, and riderBindPhone
 * with onBindRiderPhoneSuccess.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderBindPhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.EditPhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserBindPhoneContact {
    public interface IUserBindPhonePresnter extends IBasePresenter {
        /**
         * All five arguments are Strings, so they must be passed in exactly this order; swapping
         * sign and timestamp, for example, still compiles.
         */
        void editPhone(String phone, String u_id, String code,String sign,String timestamp);

        void sendCode(String phone);

        /**
         * The rider variant takes a TreeMap instead of positional strings. A TreeMap iterates its
         * keys in ascending order whatever order they were put in.
         */
        void riderBindPhone(TreeMap<String, String> paramMap);

    }

    public interface IUserBindPhoneView extends IBaseView {

        void onBindRiderPhoneSuccess(RiderBindPhoneResultInfo riderBindPhoneResultData);

        void editPhoneSuccess(EditPhoneResultInfo editPhoneBean);

        void sendCodeSuccess(CodeBean codeBean);
    }

    public interface IUserBindPhoneModel {
        Observable<RiderBindPhoneResultInfo> riderBindPhone(TreeMap<String, String> paramMap);

        Observable<EditPhoneResultInfo> editPhone(String phone, String u_id, String code,String sign,String timestamp);

        Observable<CodeBean> sendCode(String phone);
    }
}
