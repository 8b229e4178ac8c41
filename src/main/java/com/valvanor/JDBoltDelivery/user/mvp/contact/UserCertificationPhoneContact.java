/*
 * Defines the phone-verification contract, shaped like the bind-phone one: the model returns
 * Observables, the presenter's void methods start requests, and the view receives each result.
 * verifySms pairs with verifyCodeSuccess and UpdatePhoneResultInfo, sendCode with sendCodeSuccess
 * and CodeBean, and verifyRiderPhone with onVerifyRiderSuccess and RiderUpdatePhoneResultInfo.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderUpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.UpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

/**
 * Phone verification contract. verifySms takes the phone together with u_id, code, sign and
 * timestamp, while sendCode takes only the phone number.
 */
public class UserCertificationPhoneContact {
    public interface IUserCertificationPhonePresenter extends IBasePresenter {
        void verifySms(String phone, String u_id, String code,String sign,String timestamp);

        void sendCode(String phone);

        /**
         * The rider path takes a TreeMap, whose keys iterate in ascending order regardless of
         * insertion order, instead of the user path's positional strings.
         */
        void verifyRiderPhone(TreeMap<String, String> paramMap);
    }

    public interface IUserCertificationPhoneView extends IBaseView {

        void onVerifyRiderSuccess(RiderUpdatePhoneResultInfo riderUpdatePhoneResultData);

        void verifyCodeSuccess(UpdatePhoneResultInfo updatePhoneResultData);

        void sendCodeSuccess(CodeBean codeBean);
    }

    public interface IUserCertificationPhoneModel {
        Observable<RiderUpdatePhoneResultInfo> verifyRiderPhone(TreeMap<String, String> paramMap);

        Observable<UpdatePhoneResultInfo> verifySms(String phone, String u_id, String code,String sign,String timestamp);

        Observable<CodeBean> sendCode(String phone);
    }
}
