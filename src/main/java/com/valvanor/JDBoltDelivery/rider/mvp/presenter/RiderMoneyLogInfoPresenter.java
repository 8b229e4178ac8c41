/*
 * Fetches the rider's money log for a parameter map built by the caller and hands the resulting
 * RiderMoneyInfoBean to the view. Failures go to the view's showError. init must run first,
 * because it sets the view and model.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyInfoBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderMoneyLogInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderMoneyLogInfoModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderMoneyLogInfoPresenter extends BasePresenter implements RiderMoneyLogInfoContact.IRiderMoneyLogInfoPresenter {
    private RiderMoneyLogInfoContact.IRiderMoneyLogInfoView moneyLogInfoView;
    private RiderMoneyLogInfoContact.IRiderMoneyLogInfoModel model;

    @Override
    public void onNext(Object resultObj) {
        // Any result that is not a RiderMoneyInfoBean is ignored.
        if (resultObj instanceof RiderMoneyInfoBean){
            moneyLogInfoView.initMoneyLogInfo((RiderMoneyInfoBean) resultObj);
        }
    }

    @Override
    public void onError(String message, int type) {
        // Debug builds append a fixed label and the request type code to the message, which
        // identifies the failing call. Release builds show the message alone.
        if (MyApplication.isDebug){
            moneyLogInfoView.showError(message+"接口号"+type);
        }else {
            moneyLogInfoView.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        moneyLogInfoView=(RiderMoneyLogInfoContact.IRiderMoneyLogInfoView)view;
        model=new RiderMoneyLogInfoModel();
    }

    @Override
    public void getMoneyLogInfo(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.getMoneyLogInfo(parmasMaps),new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_MONEYLOG_DETAIL));
    }
}
