/*
 * Fetches a coupon URL through the model and hands it to the view. init must run before anything
 * else, because it casts the supplied view and creates the model, and both fields stay null until
 * then. getUserCouponUrl passes the model's request to toSubscribe along with a NetSubscriber
 * built from this presenter and the GET_USER_COUPON_URL constant. onNext and onError then drive
 * the view.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.UserCouponUrl;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserCouponDetailContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserCouponDetailModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserCouponDetailPresenter extends BasePresenter implements UserCouponDetailContact.IUserCouponDetailPresenter {

    private UserCouponDetailContact.IUserCouponDetailModel model;
    private UserCouponDetailContact.IUserCouponDetailView detailView;

    @Override
    public void onNext(Object o) {
        // Any object that is not a UserCouponUrl is dropped without reaching the view.
        if (o instanceof UserCouponUrl){
            detailView.initCouponUrl((UserCouponUrl) o);
        }

    }

    @Override
    public void onError(String msg, int code) {
        // When MyApplication.isDebug is set, the request code is appended to the message so the
        // failing call can be told apart.
        if (MyApplication.isDebug){
            detailView.showError(msg + "接口号" + code);
        }else {
            detailView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        // Throws ClassCastException if the view does not implement IUserCouponDetailView.
        detailView = (UserCouponDetailContact.IUserCouponDetailView) baseView;
        model = new UserCouponDetailModel();
    }

    @Override
    public void getUserCouponUrl(TreeMap<String, String> params) {
        toSubscribe(model.getUserCouponUrl(params), new NetSubscriber(this,NetInterfaceConstant.GET_USER_COUPON_URL));
    }
}
