/*
 * Drives a recharge screen through three independent requests: recharge info, AliPay content and
 * WXPay info. Each request goes through the model and the inherited `toSubscribe`, with its own
 * interface constant. All answers come back through the single `onNext`, which picks the view
 * method by the bean's runtime type, so the presenter keeps no per-request state. `init` must run
 * before any request or callback, because it is the only place the view and model are set.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.UserRechargeBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserRechargeContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserRechargeModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserRechargePresenter extends BasePresenter implements UserRechargeContact.IUserRechargePresenter {
    UserRechargeContact.IUserRechargeView rechargeView;
    UserRechargeContact.IUserRechargeModel model;

    @Override
    public void onNext(Object o) {
        // These are separate if blocks, not else-if: each known bean type is checked in turn. An
        // object matching none of them produces no view call.
        if (o instanceof UserRechargeBean) {
            rechargeView.initRechargeInfo((UserRechargeBean) o);
        }

        if (o instanceof AliPayBean) {
            rechargeView.initAliPayContent((AliPayBean) o);
        }

        if (o instanceof WXPayBean) {
            rechargeView.initWXPayInfo((WXPayBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // The code is always appended after the label, e.g. msg "fail" with code 3 shows
        // "fail接口号3".
        rechargeView.showError(msg + "接口号" + code);
    }

    @Override
    public void init(IBaseView v) {
        // The cast throws ClassCastException if v is not a recharge view.
        rechargeView = (UserRechargeContact.IUserRechargeView) v;
        model = new UserRechargeModel();
    }

    @Override
    public void getUserRechargeInfo(TreeMap<String, String> tm) {
        toSubscribe(model.getUserRechargeInfo(tm),new NetSubscriber(this, NetInterfaceConstant.GET_USER_RECHARGE_INFO));
    }

    @Override
    public void getAliPayContent(TreeMap<String, String> tm) {
        // The AliPay and WXPay requests use the same GET_ALI_PAY_CONTENT and GET_WX_PAY_INFO
        // constants as the order-list presenter's payment requests.
        toSubscribe(model.getAliPayContent(tm),new NetSubscriber(this, NetInterfaceConstant.GET_ALI_PAY_CONTENT));
    }

    @Override
    public void getWXPayInfo(TreeMap<String, String> tm) {
        toSubscribe(model.getWXPayInfo(tm),new NetSubscriber(this, NetInterfaceConstant.GET_WX_PAY_INFO));
    }
}
