/*
 * Loads the rider's own order list. riderGetMyOrderList subscribes to the model's call, and a
 * RiderMyOrderListBean result goes to the view's OngetRiderMyOrderList. Errors are shown through
 * the view, with the type code added in debug builds. init must come first.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderMyOrderListContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderMyOrderListModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderMyOrderListPresenter extends BasePresenter implements RiderMyOrderListContact.IRiderMyOrderListPresenter {
    private RiderMyOrderListContact.IRiderMyOrderListView orderview;
    private RiderMyOrderListContact.IRiderMyOrderListModel model;

    @Override
    public void onNext(Object resultObj) {
        // Other result types are dropped without notice.
        if (resultObj instanceof RiderMyOrderListBean){
            orderview.OngetRiderMyOrderList((RiderMyOrderListBean) resultObj);
        }
    }

    @Override
    public void onError(String message, int type) {
        if (MyApplication.isDebug){
            orderview.showError(message+"接口号"+type);
        }else {
            orderview.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        // The cast throws ClassCastException if the given view does not implement
        // IRiderMyOrderListView.
        orderview=(RiderMyOrderListContact.IRiderMyOrderListView)view;
        model=new RiderMyOrderListModel();
    }

    @Override
    public void riderGetMyOrderList(TreeMap<String, String> parmasMaps) {
        // The caller's map goes to the model as built; being a TreeMap, it keeps its entries
        // sorted by key.
        toSubscribe(model.riderGetMyOrderList(parmasMaps),new NetSubscriber<>(this, NetInterfaceConstant.RIDER_GET_MY_ORDER_LIST));
    }
}
