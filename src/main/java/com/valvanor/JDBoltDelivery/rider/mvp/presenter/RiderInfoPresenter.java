/*
 * Fetches a rider's score. init wires the view and model, and getRiderScore subscribes to the
 * model's request with a NetSubscriber holding this presenter. onNext passes a RiderScoreBean to
 * onGetRiderScoreSuccess, and onError shows the failure text.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderScoreBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderInfoModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderInfoPresenter extends BasePresenter implements RiderInfoContact.IRiderPresenter {
    private RiderInfoContact.IRiderInfoView infoView;
    private RiderInfoContact.IRiderInfoModel model;

    @Override
    public void onNext(Object data) {
        // Other result types, and null, do not reach the view.
        if (data instanceof RiderScoreBean) {
            infoView.onGetRiderScoreSuccess((RiderScoreBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // Only debug builds include the label and numeric id.
        if (MyApplication.isDebug) {
            infoView.showError(msg + "接口号" + id);
        } else {
            infoView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        // A view lacking IRiderInfoView makes this cast throw ClassCastException.
        infoView = (RiderInfoContact.IRiderInfoView) view;
        model = new RiderInfoModel();
    }

    @Override
    public void getRiderScore(TreeMap<String, String> params) {
        // Relies on init having created model; params are forwarded as given.
        toSubscribe(model.getRiderScore(params), new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_SCORE));
    }
}
