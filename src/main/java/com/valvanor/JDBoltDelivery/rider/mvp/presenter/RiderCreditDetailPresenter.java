/*
 * Loads a rider's credit detail address for one screen. init creates the model and stores the
 * view, and getRiderCreditUrl subscribes to the model's request with a NetSubscriber holding this
 * presenter. onNext passes a RiderCreditDetailBean to the view's initRiderCreditUrl, and onError
 * reports failures.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditDetailBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCreditDetailContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderCreditDetalModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderCreditDetailPresenter extends BasePresenter implements RiderCreditDetailContact.IRiderCreditDetailPresenter {
    private RiderCreditDetailContact.IRiderCreditDetailModel model;
    private RiderCreditDetailContact.IRiderCreditDetailView creditDetailView;

    @Override
    public void onNext(Object data) {
        // Any other result type, or null, produces no view call.
        if (data instanceof RiderCreditDetailBean) {
            creditDetailView.initRiderCreditUrl((RiderCreditDetailBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // The label and numeric id are appended to the message only when MyApplication.isDebug is
        // true.
        if (MyApplication.isDebug) {
            creditDetailView.showError(msg + "接口号" + id);
        } else {
            creditDetailView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        model = new RiderCreditDetalModel();
        // Throws ClassCastException if the view is not an IRiderCreditDetailView.
        creditDetailView = (RiderCreditDetailContact.IRiderCreditDetailView) view;
    }

    @Override
    public void getRiderCreditUrl(TreeMap<String, String> params) {
        // Must follow init, because model starts null. The map goes to the model as passed.
        toSubscribe(model.getRiderCreditUrl(params), new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_CREDIT_DETAIL_URL));
    }
}
