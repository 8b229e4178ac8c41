/*
 * Requests a price table through the model and hands the resulting UserPriceTableBean to the view.
 * `init` has to be called before `getUserPriceTable` or any callback, since it is the only place
 * the view and model fields are assigned. The request goes to the inherited `toSubscribe` with a
 * NetSubscriber tagged with GET_USER_PRICE_TABLE.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.user.bean.UserPriceTableBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserPriceTableContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserPriceTableModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserPriceTablePresenter extends BasePresenter implements UserPriceTableContact.IUserPriceTablePresenter{
    UserPriceTableContact.IUserPriceTableView priceTableView;
    UserPriceTableContact.IUserPriceTableModel model;


    @Override
    public void onNext(Object o) {
        // Any other type reaching this callback is ignored.
        if (o instanceof UserPriceTableBean) {
            priceTableView.initUserPriceTable((UserPriceTableBean) o);
        }
    }

    @Override
    public void onError(String msg,int code) {
        // The code is appended in every build mode, so msg "fail" with code 3 becomes "fail接口号3".
        priceTableView.showError(msg + "接口号" + code);
    }

    @Override
    public void init(IBaseView v) {
        // The cast throws ClassCastException if v is not a price-table view.
        priceTableView = (UserPriceTableContact.IUserPriceTableView) v;
        model = new UserPriceTableModel();
    }

    @Override
    public void getUserPriceTable(TreeMap<String, String> tm) {
        toSubscribe(model.getUserPriceTable(tm),new NetSubscriber(this, NetInterfaceConstant.GET_USER_PRICE_TABLE));
    }
}
