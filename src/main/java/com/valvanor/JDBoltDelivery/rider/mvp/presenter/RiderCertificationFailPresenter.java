/*
 * Loads the details of a failed rider certification for one screen. init sets the view and model,
 * and getFailInfo subscribes to the model's request with a NetSubscriber holding this presenter.
 * onNext hands a RefuseCertificationRusultInfo to the view's initFailInfo, and onError reports the
 * failure.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RefuseCertificationRusultInfo;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCertificationFailContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderCertificationFailModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderCertificationFailPresenter extends BasePresenter implements RiderCertificationFailContact.IRiderCertificationProgressPresenter {
    private RiderCertificationFailContact.IRiderCertificationFailView failView;
    private RiderCertificationFailContact.IRiderCertificationFailModel model;

    @Override
    public void onNext(Object data) {
        // Only this result type is acted on; anything else, including null, is ignored.
        if (data instanceof RefuseCertificationRusultInfo) {
            failView.initFailInfo((RefuseCertificationRusultInfo) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // In debug builds the numeric id follows the message after the label; otherwise only the
        // message is shown.
        if (MyApplication.isDebug) {
            failView.showError(msg + "接口号" + id);
        } else {
            failView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        // The view must implement IRiderCertificationFailView or the cast throws
        // ClassCastException.
        failView = (RiderCertificationFailContact.IRiderCertificationFailView) view;
        model = new RiderCertificationFailModel();
    }

    @Override
    public void getFailInfo(TreeMap<String, String> params) {
        // Call only after init, since model starts null. The TreeMap params go to the model as
        // given.
        toSubscribe(model.getFailInfo(params), new NetSubscriber<>(this, NetInterfaceConstant.RIDER_CERTIFICATION_FAIL));
    }
}
