/*
 * Handles the rider study flow in two steps: getRiderStudyInfo loads the study material and
 * finishStudy reports completion. Each request is subscribed through a NetSubscriber pointing at
 * this presenter. onNext sends a RiderStudyBean to initStudyInfo and a RiderFinishStudyResultInfo
 * to onStudySuccess. init must run before either request.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishStudyResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStudyBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderStudyContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderStudyModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderStudyPresenter extends BasePresenter implements RiderStudyContact.IRiderStudyPresenter{
    private RiderStudyContact.IRiderStudyView studyView;
    private RiderStudyContact.IRiderStudyModel model;
    @Override
    public void onNext(Object resultObj) {
        // The two type checks are independent, so a result matching neither is dropped.
        if (resultObj instanceof RiderStudyBean){
            studyView.initStudyInfo((RiderStudyBean) resultObj);
        }
        if (resultObj instanceof RiderFinishStudyResultInfo){
            studyView.onStudySuccess((RiderFinishStudyResultInfo) resultObj);
        }
    }

    @Override
    public void onError(String message, int type) {
        // In debug builds the message carries a label and the type code; release builds show the
        // message alone.
        if (MyApplication.isDebug){
            studyView.showError(message+"接口号"+type);
        }else {
            studyView.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        studyView=(RiderStudyContact.IRiderStudyView)view;
        model=new RiderStudyModel();
    }

    @Override
    public void getRiderStudyInfo(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.getRiderStudyInfo(parmasMaps),new NetSubscriber<>(this,NetInterfaceConstant.GET_RIDER_STUTY_INFO));
    }

    @Override
    public void finishStudy(TreeMap<String, String> parmasMaps) {
        // The caller builds the map, and it is passed to the model unchanged.
        toSubscribe(model.finishStudy(parmasMaps),new NetSubscriber<>(this,NetInterfaceConstant.FINISH_STUDY));
    }
}
