/*
 * Fetches two variants of price details and routes whichever bean arrives to the matching view
 * method. `getUserPriceDetailNo` fetches one variant and `getUserPriceDetailSign` fetches the
 * other. `init` must run first, because it stores the view and creates the model, and every other
 * method dereferences those fields; calls made earlier throw NullPointerException. Each request
 * method passes the model's call, together with a NetSubscriber built from this presenter and an
 * interface constant, to the inherited `toSubscribe`.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceSignBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserPriceDetailContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserPriceDetailModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserPriceDetailPresenter extends BasePresenter implements UserPriceDetailContact.IUserPriceDetailPresenter{
    UserPriceDetailContact.IUserPriceDetailView priceDetailView;
    UserPriceDetailContact.IUserPriceDetailModel model;


    @Override
    public void onNext(Object o) {
        // Results are told apart only by runtime type, so both requests can share this one
        // callback. An object of any other type is dropped without a view call.
        if (o instanceof UserPriceBean) {
            priceDetailView.initPriceInfoNo((UserPriceBean) o);
        }
        if (o instanceof UserPriceSignBean) {
            priceDetailView.initPriceInfoSign((UserPriceSignBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // In debug builds the code is appended after a fixed label, so msg "timeout" with code 7
        // is shown as "timeout接口号7". Otherwise only msg is shown.
        if (MyApplication.isDebug) {
            priceDetailView.showError(msg + "接口号" + code);
        } else {
            priceDetailView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView v) {
        // The cast throws ClassCastException if v does not implement the price-detail view
        // interface.
        priceDetailView = (UserPriceDetailContact.IUserPriceDetailView) v;
        model = new UserPriceDetailModel();
    }

    @Override
    public void getUserPriceDetailNo(TreeMap<String, String> tm) {
        toSubscribe(model.getUserPriceDetailNo(tm),new NetSubscriber(this, NetInterfaceConstant.GET_USER_PRICE_NO_SIGN));
    }

    @Override
    public void getUserPriceDetailSign(TreeMap<String, String> tm) {
        toSubscribe(model.getUserPriceDetailSign(tm),new NetSubscriber(this, NetInterfaceConstant.GET_USER_PRICE_SIGN));
    }
}
