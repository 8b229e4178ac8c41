/*
 * Loads certification progress for one screen. init wires the view and model, and getProgressInfo
 * subscribes to the model's request with a NetSubscriber holding this presenter. onNext passes a
 * RiderCertificationProgressBean to the view's initProgressInfo, and onError shows the failure.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCertificationProgressBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCertificationProgressContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderCertificationProgressModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderCertificationProgressPresenter extends BasePresenter implements RiderCertificationProgressContact.IRiderCertificationProgressPresenter {
    private RiderCertificationProgressContact.IRiderCertificationProgressModel model;
    private RiderCertificationProgressContact.IRiderCertificationProgressView progressView;

    @Override
    public void onNext(Object data) {
        // Only a RiderCertificationProgressBean is forwarded; null and other types are ignored.
        if (data instanceof RiderCertificationProgressBean) {
            progressView.initProgressInfo((RiderCertificationProgressBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // Outside debug builds the numeric id is left out of the shown text.
        if (MyApplication.isDebug) {
            progressView.showError(msg + "接口号" + id);
        } else {
            progressView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        // Casting fails with ClassCastException unless the view implements
        // IRiderCertificationProgressView.
        progressView = (RiderCertificationProgressContact.IRiderCertificationProgressView) view;
        model = new RiderCertificationProgressModel();
    }

    @Override
    public void getProgressInfo(TreeMap<String, String> params) {
        // Requires init beforehand, since model is null until then. params are forwarded
        // unchanged, with keys in TreeMap order.
        toSubscribe(model.getProgressInfo(params), new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_PROGRESS_INFO));
    }
}
