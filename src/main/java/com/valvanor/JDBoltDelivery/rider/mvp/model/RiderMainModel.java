/*
 * Supplies the rider home screen's network calls: index info, position update, rider status,
 * grab-status change, details of orders not yet picked up, and edits to immediate and appointment
 * orders. Every method follows one pattern: it takes the caller's TreeMap of request parameters,
 * gets an HttpRetrofitService from HttpRetrofit.getInstance(), calls the matching endpoint with
 * the map unchanged, and returns that result after passing it through the inherited
 * flatMapToObservable. The class declares no fields, so its methods have no required call order.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.EditAppointmentOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.EditImmediatelyOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderEditGrabStatus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderIndexBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStatusBean;
import com.valvanor.JDBoltDelivery.rider.bean.UpdatePosionResultInfo;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderMainContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

/**
 * Implements the model half of RiderMainContact, so callers depend only on that interface while
 * this class makes the endpoint calls.
 */
public class RiderMainModel extends BaseModel implements RiderMainContact.IUserMainModel {
    @Override
    public Observable<RiderIndexBean> getRiderMainInfo(TreeMap<String, String> params) {
        // The service is requested again on every call instead of being kept in a field; whether
        // create hands back a shared instance is decided inside HttpRetrofit.
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        // The parameter map is passed through as given; a TreeMap iterates its keys in sorted
        // order, so the entries always come out in the same order whatever order they were put in.
        return flatMapToObservable(service.getRiderMainInfo(params));
    }

    @Override
    public Observable<UpdatePosionResultInfo> updatePostionResultInfo(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.updatePosition(params));
    }

    @Override
    public Observable<RiderStatusBean> getRiderStatusInfo(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getRiderStatus(params));
    }

    @Override
    public Observable<RiderEditGrabStatus> riderEditGrabStatus(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.riderEditGrabStatus(params));
    }

    /**
     * Calls the same getNoGotOrderInfo endpoint as RiderWaitingOrderListInfoModel, so both screens
     * receive the same RiderOrderDetailsBean shape.
     */
    @Override
    public Observable<RiderOrderDetailsBean> getNoGotOrderInfo(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getNoGotOrderInfo(params));
    }

    /**
     * Immediate orders and appointment orders use separate endpoints and separate result types, so
     * a caller must choose the method that matches the order kind.
     */
    @Override
    public Observable<EditImmediatelyOrderResultInfo> riderEditImmediatelyOrder(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.riderEditImmediatelyOrder(params));
    }

    @Override
    public Observable<EditAppointmentOrderResultInfo> riderEditAppointmentOrder(TreeMap<String, String> params) {
        HttpRetrofitService service=HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.riderEditAppointmentOrder(params));
    }
}
