/*
 * Groups the interfaces for one order's detail screen: loading details for a taken or
 * not-yet-taken order, sending the pickup and delivery codes again, verifying those codes, and
 * fetching a phone number for a call. Every model method takes a sorted string parameter map and
 * returns an Observable whose element type matches one view callback. The presenter repeats the
 * model's seven method names.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.AgainGetSMSResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.AgainGiveSMSCode;
import com.valvanor.JDBoltDelivery.rider.bean.CallGetPhoneResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderVerifyGiveSMS;
import com.valvanor.JDBoltDelivery.rider.bean.VerifyGetSMSBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderWaitingOrderListInfoContact {
    public interface IRiderWaitingOrderListInfoModel {
        Observable<RiderOrderDetailsBean> getOrderInfo(TreeMap<String, String> param);

        /**
         * Returns the same RiderOrderDetailsBean type as getOrderInfo, but the view receives it
         * through initNoGotOrderInfo instead of initOrderInfo, so a presenter must keep the two
         * routes apart by method, not by type.
         */
        Observable<RiderOrderDetailsBean> getNoGotOrderInfo(TreeMap<String, String> param);


        Observable<AgainGetSMSResultInfo> sendPickCodeAgain(TreeMap<String, String> param);


        /**
         * The result of this call reaches the view through onAgainGiveSMSCodeSuccess, whose name
         * differs from this model method's name.
         */
        Observable<AgainGiveSMSCode> riderGiveSMSCode(TreeMap<String, String> param);

        //验证取货码
        Observable<VerifyGetSMSBean> riderVerifyGetSMS(TreeMap<String, String> param);

        //验证交付码
        Observable<RiderVerifyGiveSMS> riderVerifyGiveSMS(TreeMap<String, String> param);

        //呼叫获取电话号码
        Observable<CallGetPhoneResultInfo> callGetPhone(TreeMap<String, String> param);
    }

    public interface IRiderWaitingOrderListInfoView extends IBaseView {
        void initOrderInfo(RiderOrderDetailsBean riderOrderDetailsBean);

        void initNoGotOrderInfo(RiderOrderDetailsBean riderOrderDetailsBean);

        void onSendPickCodeAgainSuccess(AgainGetSMSResultInfo againGetSMSResultInfo);


        void onAgainGiveSMSCodeSuccess(AgainGiveSMSCode againGiveSMSCode);

        void onVerifyGetSMSSuccess(VerifyGetSMSBean verifyGetSMSBean);

        void onVerifyGiveSMSSuccess(RiderVerifyGiveSMS riderVerifyGiveSMS);

        /**
         * This callback lacks the on prefix used by the other callbacks; it receives the result of
         * callGetPhone.
         */
        void callGetPhoneSuccess( CallGetPhoneResultInfo callGetPhoneResultInfo);

    }

    public interface IRiderWaitingOrderListInfoPresenter extends IBasePresenter {
        void getOrderInfo(TreeMap<String, String> parameters);

        void getNoGotOrderInfo(TreeMap<String, String> parameters);

        void sendPickCodeAgain(TreeMap<String, String> parameters);

        void riderGiveSMSCode(TreeMap<String, String> parameters);

        void riderVerifyGetSMS(TreeMap<String, String> parameters);

        void riderVerifyGiveSMS(TreeMap<String, String> parameters);

        //呼叫获取电话号码
        void callGetPhone( TreeMap<String, String> parameters);
    }
}
