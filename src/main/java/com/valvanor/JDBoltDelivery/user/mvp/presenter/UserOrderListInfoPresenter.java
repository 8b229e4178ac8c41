/*
 * Loads the details of a single order and shows them in the view. init casts the view and creates
 * a UserOrderListInfoModel. Until it runs, both fields are null, and getOrderListInfo would fail.
 * The request goes through toSubscribe with a NetSubscriber tagged GET_ORDER_LIST_INFO. onNext
 * forwards only an OrderListInfoBean, and onError passes the message to the view.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.OrderListInfoBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserOrderListInfoContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserOrderListInfoModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

public class UserOrderListInfoPresenter extends BasePresenter implements UserOrderListInfoContact.IUserOrderListInfoPresenter {

    UserOrderListInfoContact.IUserOrderListInfoView orderInfoView;
    UserOrderListInfoContact.IUserOrderLisInfotModel model;

    @Override
    public void onNext(Object o) {
        // Results of other types are ignored without reaching initOrderInfo.
        if (o instanceof OrderListInfoBean){
            orderInfoView.initOrderInfo((OrderListInfoBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // When MyApplication.isDebug is set, the message gets the numeric request code,
        // GET_ORDER_LIST_INFO for this presenter.
        if (MyApplication.isDebug){
            orderInfoView.showError(msg + "接口号" + code);
        }else {
            orderInfoView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        // The cast fails with ClassCastException if the view does not implement
        // IUserOrderListInfoView.
        orderInfoView = (UserOrderListInfoContact.IUserOrderListInfoView) baseView;
        model = new UserOrderListInfoModel();
    }

    @Override
    public void getOrderListInfo( String u_id ,String code, String sign, String timestamp) {
        // The argument order here is u_id, code, sign, timestamp, the order of the service's
        // @Field parameters. Keep it when calling the model.
        toSubscribe(model.getOrderListInfo(u_id,code,sign,timestamp),new NetSubscriber(this,NetInterfaceConstant.GET_ORDER_LIST_INFO));
    }
}
