/*
 * Loads the rider price details for a parameter map supplied by the caller and passes the
 * RiderPriceBean result to the view. Errors are reported through showError, with the type code
 * added in debug builds. init sets the model and view that both paths use, so it must come first.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPriceBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderPriceDetailContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderPriceDetailModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderPriceDetailPresenter extends BasePresenter implements RiderPriceDetailContact.IRiderPriceDetailPresenter{
    private RiderPriceDetailContact.IRiderPriceDetailView priceDetailView;
    private RiderPriceDetailContact.IRiderPriceDetailModel model;
    @Override
    public void onNext(Object resultObj) {
        // Any other result type is ignored.
        if (resultObj instanceof RiderPriceBean){
            priceDetailView.initPriceDetail((RiderPriceBean) resultObj);
        }
    }

    @Override
    public void onError(String message, int type) {
        if (MyApplication.isDebug){
            priceDetailView.showError(message+"接口号"+type);
        }else {
            priceDetailView.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        // The model is created before the view is cast. Neither depends on the other, so this
        // order has no effect.
        model=new RiderPriceDetailModel();
        priceDetailView=(RiderPriceDetailContact.IRiderPriceDetailView)view;
    }

    @Override
    public void getRiderPriceDetail(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.getRiderPriceDetail(parmasMaps),new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_PRICE_DETAIL));
    }
}
