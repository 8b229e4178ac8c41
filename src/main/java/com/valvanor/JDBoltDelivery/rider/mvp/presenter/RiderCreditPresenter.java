/*
 * Loads a rider's credit information. init sets up the model and view, and getRiderCreditInfo
 * subscribes to the model's request with a NetSubscriber holding this presenter. onNext delivers a
 * RiderCreditBean to the view, and onError shows the message.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCreditContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderCreditModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderCreditPresenter extends BasePresenter implements RiderCreditContact.IRiderCreditPresenter {
    private RiderCreditContact.IRiderCreditModel model;
    private RiderCreditContact.IRiderCreditView creditView;

    @Override
    public void onNext(Object data) {
        // null and unrelated result types are skipped.
        if (data instanceof RiderCreditBean) {
            creditView.initRdierCreditInfo((RiderCreditBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // Debug builds show the label and id after the message; other builds show the message
        // only.
        if (MyApplication.isDebug) {
            creditView.showError(msg + "接口号" + id);
        } else {
            creditView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        model = new RiderCreditModel();
        // The view has to implement IRiderCreditView, or this cast throws ClassCastException.
        creditView = (RiderCreditContact.IRiderCreditView) view;
    }

    @Override
    public void getRiderCreditInfo(TreeMap<String, String> params) {
        // Depends on init having created model; params pass through unchanged.
        toSubscribe(model.getRiderCreditInfo(params), new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_CREDIT_INFO));
    }
}
