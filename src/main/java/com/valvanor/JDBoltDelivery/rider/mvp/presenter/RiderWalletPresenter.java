/*
 * Loads the rider wallet through the model and passes the answer to the view; init must run before
 * getRiderWalletBean, because it creates the model and casts the view. Only a RiderWalletBean
 * answer reaches the view, and in debug builds errors show the id after the message.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderWalletBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderWalletContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderWalletModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

/**
 * Presenter for the rider wallet screen. It loads the wallet and hands it to the view.
 */
public class RiderWalletPresenter extends BasePresenter implements RiderWalletContact.IRiderWalletPresenter {
    private RiderWalletContact.IRiderWalletModel model;
    private RiderWalletContact.IRiderWalletView walletView;

    /**
     * A result of any other class is ignored.
     */
    @Override
    public void onNext(Object data) {
        if (data instanceof RiderWalletBean) {
            walletView.initRiderWalletInfo((RiderWalletBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        if (MyApplication.isDebug) {
            walletView.showError(msg + "接口号" + id);
        } else {
            walletView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        // The order of these two assignments does not matter, but both must be set before any
        // request or callback runs.
        model = new RiderWalletModel();
        walletView = (RiderWalletContact.IRiderWalletView) view;
    }

    @Override
    public void getRiderWalletBean(TreeMap<String, String> params) {
        // The request is tagged with the literal 82 rather than a named constant.
        toSubscribe(model.getRiderWalletBean(params), new NetSubscriber<>(this, 82));
    }
}
