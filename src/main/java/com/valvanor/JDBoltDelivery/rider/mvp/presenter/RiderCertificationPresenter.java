/*
 * Fetches a rider's certification status. init stores the view and creates the model, and
 * getRiderStatus passes the id, sign and timestamp to the model and subscribes with a
 * NetSubscriber holding this presenter. onNext delivers a RiderStatusBean to the view, and onError
 * shows the message. The class also holds a boolean flag for its caller.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStatusBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCertificationContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderCertificationModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

/**
 * 骑士认证界面 presenter实现类
 */
public class RiderCertificationPresenter extends BasePresenter implements RiderCertificationContact.IRiderCertificationPresenter {
    private RiderCertificationContact.IRiderCertificationView certificationView;
    private RiderCertificationContact.IRiderCertificationModel model;

    /**
     * Defaults to false. This class only stores it through setBusResisted and returns it through
     * isBusResisted; no request here reads it.
     */
    private boolean isBusResisted = false;
    @Override
    public void onNext(Object data) {
        // Other result types and null fall through without reaching the view.
        if (data instanceof RiderStatusBean) {
            certificationView.initRiderStatus((RiderStatusBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // Debug builds add the label and numeric id to the message.
        if (MyApplication.isDebug) {
            certificationView.showError(msg + "接口号" + id);
        } else {
            certificationView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        // Throws ClassCastException if the view does not implement IRiderCertificationView.
        certificationView = (RiderCertificationContact.IRiderCertificationView) view;
        model = new RiderCertificationModel();
    }

    @Override
    public void getRiderStatus(String ri_id, String sign, String timestamp) {
        // Unlike the map-based requests in the other presenters, the three values are passed as
        // separate strings. init must have run, because model starts null.
        toSubscribe(model.getRiderStatus(ri_id, sign, timestamp), new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_STATUS));
    }

    public boolean isBusResisted() {
        return isBusResisted;
    }

    public void setBusResisted(boolean busResisted) {
        isBusResisted = busResisted;
    }
}
