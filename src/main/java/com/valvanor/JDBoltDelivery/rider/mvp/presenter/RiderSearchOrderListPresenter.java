/*
 * Runs a rider order search. searchRiderOrder subscribes to the model's search call, and the
 * result is handed to the view's initRiderOrderSearchInfo. That result arrives as the same
 * RiderMyOrderListBean type the my-order list uses. Errors go to the view's showError, and init
 * must run first.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderSearchOrderListContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderSearchOrderListModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderSearchOrderListPresenter extends BasePresenter implements RiderSearchOrderListContact.IRiderSearchOrderListPresenter {
    private RiderSearchOrderListContact.IRiderSearchOrderListView searchOrderListView;
    private RiderSearchOrderListContact.IRiderSearchOrderListModel model;
    @Override
    public void onNext(Object resultObj) {
        // Only RiderMyOrderListBean results reach the view; anything else is dropped.
        if (resultObj instanceof RiderMyOrderListBean){
            searchOrderListView.initRiderOrderSearchInfo((RiderMyOrderListBean) resultObj);
        }
    }

    @Override
    public void onError(String message, int type) {
        // Debug builds add a label and the request type code to the message; release builds show
        // the message alone.
        if (MyApplication.isDebug){
            searchOrderListView.showError(message+"接口号"+type);
        }else {
            searchOrderListView.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        searchOrderListView=(RiderSearchOrderListContact.IRiderSearchOrderListView)view;
        model=new RiderSearchOrderListModel();
    }

    @Override
    public void searchRiderOrder(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.searchRiderOrder(parmasMaps),new NetSubscriber<>(this, NetInterfaceConstant.RIDER_SEARCH_ORDER_lIST));
    }
}
