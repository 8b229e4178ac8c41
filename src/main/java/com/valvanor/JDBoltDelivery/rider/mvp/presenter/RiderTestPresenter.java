/*
 * Drives the rider test: getTestInfo loads the test and riderTestFinish submits it. Both are
 * subscribed with a NetSubscriber back to this presenter. onNext sends a RiderTestBean to
 * initTestInfo and a RiderFinishTestResultInfo to onTestFinish. init must be called first, because
 * it sets the view and model.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishTestResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderTestBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderTestContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderTestModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderTestPresenter extends BasePresenter implements RiderTestContact.IRiderTestPresenter{
    private RiderTestContact.IRiderTestView testView;
    private RiderTestContact.IRiderTestModel model;
    @Override
    public void onNext(Object resultObj) {
        // A result of any other type is ignored.
        if (resultObj instanceof RiderTestBean){
            testView.initTestInfo((RiderTestBean) resultObj);
        }
        if (resultObj instanceof RiderFinishTestResultInfo){
            testView.onTestFinish((RiderFinishTestResultInfo) resultObj);
        }
    }

    @Override
    public void onError(String message, int type) {
        // Debug builds append a label and the type code, using a slightly shorter label than the
        // other rider presenters. Release builds show only the message.
        if (MyApplication.isDebug){
            testView.showError(message+"接口"+type);
        }else {
            testView.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        // A view that does not implement IRiderTestView makes this cast throw ClassCastException.
        testView=(RiderTestContact.IRiderTestView)view;
        model=new RiderTestModel();
    }

    @Override
    public void getTestInfo(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.getTestInfo(parmasMaps),new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_TEST_INFO));
    }

    @Override
    public void riderTestFinish(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.riderTestFinish(parmasMaps),new NetSubscriber<>(this, NetInterfaceConstant.RIDER_FINISH_TEST));
    }
}
