/*
 * Serves the rider cash-withdrawal screen with two requests: one submits a withdrawal and the
 * other loads the rider's AliPay info. Both are subscribed through NetSubscriber back to this
 * presenter. onNext tells the two results apart by type, WithdrawDeposit or RiderAliPayInfoBean.
 * init must run before either request.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderAliPayInfoBean;
import com.valvanor.JDBoltDelivery.rider.bean.WithdrawDeposit;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderPickCashContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderPickCashModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderPickCashPresenter extends BasePresenter implements RiderPickCashContact.IRiderPickCashPresenter {
    private RiderPickCashContact.IRiderPickCashView pickCashView;
    private RiderPickCashContact.IRiderPickCashModel model;
    @Override
    public void onNext(Object resultObj) {
        // Routing depends on the result type alone; the request constant passed to NetSubscriber
        // plays no part here.
        if (resultObj instanceof WithdrawDeposit){
            pickCashView.onPickCashSuccess((WithdrawDeposit) resultObj);
        }
        if (resultObj instanceof RiderAliPayInfoBean){
            pickCashView.initRiderAliPayInfo((RiderAliPayInfoBean) resultObj);
        }
    }

    @Override
    public void onError(String message, int type) {
        // In debug builds the view sees the message plus a label and the type code; in release
        // builds it sees only the message.
        if (MyApplication.isDebug){
            pickCashView.showError(message+"接口号"+type);
        }else {
            pickCashView.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        pickCashView=(RiderPickCashContact.IRiderPickCashView)view;
        model=new RiderPickCashModel();
    }

    @Override
    public void riderPickCash(TreeMap<String, String> parmasMaps) {
        // The caller's parameter map goes unchanged to the model's withdrawal call.
        toSubscribe(model.riderPickCash(parmasMaps),new NetSubscriber<>(this, NetInterfaceConstant.RIDER_PICK_CASH));
    }

    @Override
    public void getRiderAliPayInfo(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.getRiderAliPayInfo(parmasMaps),new NetSubscriber<>(this, NetInterfaceConstant.RIDER_GET_ALIPAY_INFO));
    }
}
