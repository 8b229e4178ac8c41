/*
 * Loads shop-invitation information for a rider. init stores the view and builds the model, and
 * getRiderInviteShopInfo subscribes to the model's request with a NetSubscriber holding this
 * presenter. onNext passes a RiderInviteShopBean to the view, and onError reports failures.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteShopBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderInviteShopConstant;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderInviteShopModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderInviteShopPresenter extends BasePresenter implements RiderInviteShopConstant.IRiderInviteShopPresenter {
    private RiderInviteShopConstant.IRiderInviteShopView inviteShopView;
    private RiderInviteShopConstant.IRiderInviteShopModel model;

    @Override
    public void onNext(Object data) {
        // Only a RiderInviteShopBean is forwarded; null and other types fall through.
        if (data instanceof RiderInviteShopBean) {
            inviteShopView.initRiderInviteShopInfo((RiderInviteShopBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // The debug label here is shorter than in the other presenters of this package, and the
        // numeric id still follows it.
        if (MyApplication.isDebug) {
            inviteShopView.showError(msg + "接口" + id);
        } else {
            inviteShopView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        // Throws ClassCastException unless the view implements IRiderInviteShopView.
        inviteShopView = (RiderInviteShopConstant.IRiderInviteShopView) view;
        model = new RiderInviteShopModel();
    }

    @Override
    public void getRiderInviteShopInfo(TreeMap<String, String> params) {
        // Needs init beforehand, as model is null until then; the TreeMap params pass through
        // unchanged.
        toSubscribe(model.getRiderInviteShopInfo(params), new NetSubscriber<>(this, NetInterfaceConstant.RIDER_INVITE_SHOP));
    }
}
