/*
 * Serves the order-detail screen for waiting orders: it loads order details, resends and verifies
 * the pick-up and hand-over SMS codes, fetches details of orders not yet picked up, and gets a
 * phone number for calling. Each method passes its parameter TreeMap unchanged to one service
 * endpoint and returns that result through the inherited flatMapToObservable. The class declares
 * no fields, so no call depends on an earlier one here.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.AgainGetSMSResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.AgainGiveSMSCode;
import com.valvanor.JDBoltDelivery.rider.bean.CallGetPhoneResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderVerifyGiveSMS;
import com.valvanor.JDBoltDelivery.rider.bean.VerifyGetSMSBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderWaitingOrderListInfoContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderWaitingOrderListInfoModel extends BaseModel implements RiderWaitingOrderListInfoContact.IRiderWaitingOrderListInfoModel {
    @Override
    public Observable<RiderOrderDetailsBean> getOrderInfo(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return  flatMapToObservable(service.getOrderInfo(params));
    }

    /**
     * Resends the pick-up code through the sendPickCodeAgain endpoint.
     */
    @Override
    public Observable<AgainGetSMSResultInfo> sendPickCodeAgain(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return  flatMapToObservable(service.sendPickCodeAgain(params));

    }

    /**
     * Verifies the code for taking the order through riderVerifyGetSMS; the reply is typed as
     * VerifyGetSMSBean.
     */
    @Override
    public Observable<VerifyGetSMSBean> riderVerifyGetSMS(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return  flatMapToObservable(service.riderVerifyGetSMS(params));

    }

    /**
     * Despite its name, this method calls the service's sendGiveCodeAgain endpoint, which pairs it
     * with riderVerifyGiveSMS for the hand-over step.
     */
    @Override
    public Observable<AgainGiveSMSCode> riderGiveSMSCode(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return  flatMapToObservable(service.sendGiveCodeAgain(params));
    }

    /**
     * Verifies the hand-over code through the riderVerifyGiveSMS endpoint.
     */
    @Override
    public Observable<RiderVerifyGiveSMS> riderVerifyGiveSMS(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return  flatMapToObservable(service.riderVerifyGiveSMS(params));
    }

    /**
     * Uses the same getNoGotOrderInfo endpoint as RiderMainModel, so both return the same
     * RiderOrderDetailsBean.
     */
    @Override
    public Observable<RiderOrderDetailsBean> getNoGotOrderInfo(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getNoGotOrderInfo(params));
    }

    /**
     * Calls the callGetPhone endpoint and returns the reply typed as CallGetPhoneResultInfo.
     */
    @Override
    public Observable<CallGetPhoneResultInfo> callGetPhone(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return  flatMapToObservable(service.callGetPhone(params));
    }
}
