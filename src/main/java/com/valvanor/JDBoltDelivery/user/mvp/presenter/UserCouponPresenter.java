/*
 * Loads the user's coupon information and shows it in the view. init casts the view and creates a
 * UserCouponModel, so it must be called before getUserCoupon or any callback. Otherwise the model
 * or the view reference is still null. getUserCoupon subscribes the model's request with a
 * NetSubscriber tagged GET_USER_COUPON. onNext forwards only UserCouponBean results, and onError
 * shows the message, with the code added in debug mode.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.UserCouponBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserCouponContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserCouponModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserCouponPresenter extends BasePresenter implements UserCouponContact.IUserCouponPresenter {

    UserCouponContact.IUserCouponModel model;
    UserCouponContact.IUserCouponView couponView;


    @Override
    public void onNext(Object o) {
        // Objects of other types are ignored silently.
        if (o instanceof UserCouponBean){
            couponView.initCouponInfo((UserCouponBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        if (MyApplication.isDebug){
            couponView.showError(msg + "接口号" + code);
        }else {
            couponView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        // The cast fails with ClassCastException if the view does not implement IUserCouponView.
        couponView = (UserCouponContact.IUserCouponView) baseView;
        model = new UserCouponModel();
    }

    @Override
    public void getUserCoupon(TreeMap<String, String> params) {
        toSubscribe(model.getUserCoupon(params), new NetSubscriber(this,NetInterfaceConstant.GET_USER_COUPON));
    }
}
