/*
 * Drives the rider login screen. It asks the model for either a verification code or a login call,
 * and subscribes to each with a NetSubscriber that reports back to this presenter. onNext then
 * forwards each result to the view according to its runtime type. init must run first, because it
 * sets the view and model that every other method uses.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderLoginContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderLoginModel;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderLoginPresenter extends BasePresenter implements RiderLoginContact.IRiderLoginPresenter {
    private RiderLoginContact.IRiderLoginView loginView;
    private RiderLoginContact.IRiderLoginModel model;

    @Override
    public void onNext(Object resultObj) {
        // The checks are separate ifs, so a result of any other type is dropped without notice.
        if (resultObj instanceof CodeBean){
            loginView.initRiderCode((CodeBean) resultObj);
        }
        if (resultObj instanceof RiderBean){
            loginView.onRiderLoginSuccess((RiderBean) resultObj);
        }
    }

    @Override
    public void onError(String message, int type) {
        // In debug builds the view gets the message followed by a fixed label and the type code.
        // For example, message "timeout" with type 3 shows "timeout", the label, then "3". Release
        // builds show the message alone.
        if (MyApplication.isDebug){
            loginView.showError(message+"接口号"+type);
        }else {
            loginView.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        loginView=(RiderLoginContact.IRiderLoginView)view;
        model=new RiderLoginModel();
    }

    @Override
    public void getRiderCode(String phone) {
        toSubscribe(model.getRiderCode(phone),new NetSubscriber<>(this,NetInterfaceConstant.GET_CODE_INFO));
    }

    @Override
    public void riderLogin(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.riderLogin(parmasMaps),new NetSubscriber<>(this,NetInterfaceConstant.RIDER_LOGIN));
    }
}
