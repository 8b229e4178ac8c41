/*
 * Presenter for editing a rider's AliPay details. init stores the view and builds the model, and
 * editAliPayInfo sends the request through toSubscribe with a NetSubscriber holding this
 * presenter. onNext passes a RiderEditAliPayBean to the view, and onError shows the failure
 * message.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderEditAliPayBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderBindAliPayContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderBindAliPayModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderBindAliPayPresenter extends BasePresenter implements RiderBindAliPayContact.IRiderBindAliPayPresenter {
    private RiderBindAliPayContact.IRiderBindAliPayView bindAliPayView;
    private RiderBindAliPayContact.IRiderBindAliPayModel model;

    @Override
    public void onNext(Object data) {
        // Results of any other type, and null, are dropped silently.
        if (data instanceof RiderEditAliPayBean) {
            bindAliPayView.onEditAliPayInfoSuccess((RiderEditAliPayBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // Only debug builds add the label and request id to the shown text.
        if (MyApplication.isDebug) {
            bindAliPayView.showError(msg + "接口号" + id);
        } else {
            bindAliPayView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        // A view not implementing IRiderBindAliPayView fails here with ClassCastException.
        bindAliPayView = (RiderBindAliPayContact.IRiderBindAliPayView) view;
        model = new RiderBindAliPayModel();
    }

    @Override
    public void editAliPayInfo(TreeMap<String, String> params) {
        // Needs init first, because model is null until then. params are forwarded without
        // changes.
        toSubscribe(model.editAliPayInfo(params), new NetSubscriber<>(this, NetInterfaceConstant.RIDER_EIDT_ALIPAY_INFO));
    }
}
