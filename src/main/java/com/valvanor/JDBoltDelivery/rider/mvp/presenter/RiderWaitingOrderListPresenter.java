/*
 * Asks the model for the orders waiting for a rider, or to grab one, and passes each reply or
 * failure to the view. Each request goes through toSubscribe with a NetSubscriber that holds this
 * presenter and the request's key. That subscriber then calls onNext with the parsed result, or
 * onError with a message and the key.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderGrabResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderWaitingOrderListContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderWaitingOrderListModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

/**
 * Presenter for the waiting-order list: loads the orders waiting for a rider and grabs one.
 * init must run first, because every method uses the view or model, which start null.
 */
public class RiderWaitingOrderListPresenter extends BasePresenter implements RiderWaitingOrderListContact.IRiderWaitingOrderListPresenter {
    private RiderWaitingOrderListContact.IRiderWaitingOrderListView waitingOrderListView;
    private RiderWaitingOrderListContact.IRiderWaitingOrderListModel model;

    /**
     * The two requests answer with different classes, so dispatch is by result class.
     */
    @Override
    public void onNext(Object resultObj) {
        // These are two separate checks, not else-if, but a result has one class, so at most one
        // branch runs.
        if (resultObj instanceof RiderOrderBean) {
            waitingOrderListView.initOrderListInfo((RiderOrderBean) resultObj);
        }
        if (resultObj instanceof RiderGrabResultInfo) {
            waitingOrderListView.onPickOrderSuccess((RiderGrabResultInfo) resultObj);
        }
    }

    @Override
    public void onError(String message, int type) {
        // Debug builds add the request key, so the message shows which interface failed.
        if (MyApplication.isDebug) {
            waitingOrderListView.showError(message + "接口号" + type);
        } else {
            waitingOrderListView.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        // The cast throws ClassCastException if the view does not implement the waiting-order list
        // view.
        waitingOrderListView = (RiderWaitingOrderListContact.IRiderWaitingOrderListView) view;
        model = new RiderWaitingOrderListModel();
    }

    @Override
    public void getWaitingOrder(TreeMap<String, String> parmasMaps) {
        // The key passed here comes back as type in onError.
        toSubscribe(model.getWaitingOrder(parmasMaps), new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_WAITING_ORDER));
    }

    @Override
    public void riderPickOrder(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.riderPickOrder(parmasMaps), new NetSubscriber<>(this, NetInterfaceConstant.RIDER_PICK_ORDER));
    }
}
