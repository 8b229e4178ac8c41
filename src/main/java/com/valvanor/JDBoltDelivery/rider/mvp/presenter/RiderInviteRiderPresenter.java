/*
 * Loads rider-invitation information for one screen. init creates the model and stores the view,
 * and getRiderInviteRiderInfo subscribes to the model's request with a NetSubscriber holding this
 * presenter. onNext passes a RiderInviteRiderBean to the view's initRiderInviteRiderInfo, and
 * onError shows the message.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteRiderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderInviteRiderContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderInviteRiderModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderInviteRiderPresenter extends BasePresenter implements RiderInviteRiderContact.IRiderInviteRiderPresenter {
    private RiderInviteRiderContact.IRiderInviteRiderModel model;
    private RiderInviteRiderContact.IRiderInviteRiderView riderInviteRiderView;

    @Override
    public void onNext(Object data) {
        // Results of any other type, including null, are ignored.
        if (data instanceof RiderInviteRiderBean) {
            riderInviteRiderView.initRiderInviteRiderInfo((RiderInviteRiderBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // Debug builds append the label and numeric id to the message; other builds do not.
        if (MyApplication.isDebug) {
            riderInviteRiderView.showError(msg + "接口号" + id);
        } else {
            riderInviteRiderView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        model = new RiderInviteRiderModel();
        // The cast throws ClassCastException if the view is not an IRiderInviteRiderView.
        riderInviteRiderView = (RiderInviteRiderContact.IRiderInviteRiderView) view;
    }

    @Override
    public void getRiderInviteRiderInfo(TreeMap<String, String> params) {
        // init must run first, because model starts null. params go to the model without changes.
        toSubscribe(model.getRiderInviteRiderInfo(params), new NetSubscriber<>(this, NetInterfaceConstant.RIDER_INVITE_RIDER));
    }
}
