/*
 * Drives the user's order list screen: listing orders, cancelling, wallet lookup, account payment,
 * Alipay and WeChat pay content, pay info and refunds. init must run first, because every request
 * goes through the model it creates and every result goes to the view it casts. Each request
 * method passes the model's call to toSubscribe with a NetSubscriber tagged by its own constant.
 * All results funnel into the single onNext, which picks the view method from the runtime type.
 * Failures from every request share onError.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.AccountPayResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.GetPayInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderGetUserListResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderRefundInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserCancelOrderResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserOrderContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserOrderListModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserOrderListPresenter extends BasePresenter implements UserOrderContact.IUserOrderPresenter {

    UserOrderContact.IUserOrderlView orderView;
    UserOrderContact.IUserOrderlModel model;

    @Override
    public void onNext(Object o) {
        // The eight checks are independent ifs, not an else-if chain. An object that is an
        // instance of more than one listed type would trigger every matching view method, and an
        // object matching none is dropped.
        if (o instanceof OrderGetUserListResultInfo){
            orderView.initUserOrder((OrderGetUserListResultInfo) o);
        }
        if (o instanceof UserCancelOrderResultInfo){
            orderView.onCancelOrderSuccess((UserCancelOrderResultInfo) o);
        }
        if (o instanceof UserWalletBean){
            orderView.initUserWallet((UserWalletBean) o);
        }
        if (o instanceof AccountPayResultInfo){
            orderView.userAccountPaySuccess((AccountPayResultInfo) o);
        }
        // The Alipay and WeChat results go to separate view methods, so the view receives each
        // payment provider's content in its own callback.
        if (o instanceof AliPayBean){
            orderView.initAliPayInfo((AliPayBean) o);
        }
        if (o instanceof WXPayBean){
            orderView.initWXPayInfo((WXPayBean) o);

        }
        // GetPayInfo and OrderRefundInfo come from getPayInfo and getRefundInfo, whose model
        // methods are userGetPayInfo and userOrderRefund.
        if (o instanceof GetPayInfo){
            orderView.initPayInfo((GetPayInfo) o);
        }
        if (o instanceof OrderRefundInfo){
            orderView.initRefundInfo((OrderRefundInfo) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        if (MyApplication.isDebug){
            // In debug mode the appended request code tells which of the nine requests failed,
            // since they all share this handler.
            orderView.showError(msg + "接口号" + code);
        }else {
            orderView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        // Throws ClassCastException if the view does not implement IUserOrderlView. In that case
        // the model is never created.
        orderView = (UserOrderContact.IUserOrderlView) baseView;
        model = new UserOrderListModel();
    }

    @Override
    public void getUserOrderList(TreeMap<String, String> params) {
        // The list result reaches initUserOrder only if it is an OrderGetUserListResultInfo.
        toSubscribe(model.getUserOrderList(params), new NetSubscriber(this,NetInterfaceConstant.GET_USER_ORDER_LIST));
    }

    @Override
    public void cancelUserOrder(String u_id, String code, String sign, String timestamp) {
        // Cancel, wallet and account pay take u_id, sign and timestamp (plus code where needed)
        // as separate strings. The list, pay-info and refund requests take a map instead.
        toSubscribe(model.cancelUserOrder(u_id,code,sign,timestamp), new NetSubscriber(this,NetInterfaceConstant.CANCEL_USER_ORDER));
    }


    @Override
    public void getUserWalletInfo(String u_id, String sign, String timestamp) {
        // A UserWalletBean result goes to initUserWallet.
        toSubscribe(model.getUserWalletInfo(u_id,sign,timestamp), new NetSubscriber(this,NetInterfaceConstant.GET_USER_WALLET_INFO));
    }

    @Override
    public void userAccountPay(String u_id, String code, String sign, String timestamp) {
        // The model receives u_id, code, sign and timestamp in that order. A result of type
        // AccountPayResultInfo reaches userAccountPaySuccess.
        toSubscribe(model.userAccountPay(u_id,code,sign,timestamp),new NetSubscriber(this,NetInterfaceConstant.USER_ACCOUNT_PAY));
    }

    @Override
    public void getAliPayInfo(TreeMap<String, String> params) {
        // The params map goes to the model unchanged, and the result is tagged
        // GET_ALI_PAY_CONTENT.
        toSubscribe(model.getAliPayInfo(params),new NetSubscriber(this,NetInterfaceConstant.GET_ALI_PAY_CONTENT));
    }

    @Override
    public void getWXPayInfo(TreeMap<String, String> params) {
        toSubscribe(model.getWXPayInfo(params),new NetSubscriber(this,NetInterfaceConstant.GET_WX_PAY_INFO));
    }

    @Override
    public void getPayInfo(TreeMap<String, String> params) {
        // The presenter method is getPayInfo, but it calls model.userGetPayInfo and tags the
        // request ORDERLIST_GETPAYINFO.
        toSubscribe(model.userGetPayInfo(params), new NetSubscriber(this,NetInterfaceConstant.ORDERLIST_GETPAYINFO));
    }

    @Override
    public void getRefundInfo(TreeMap<String, String> params) {
        // Calls model.userOrderRefund with the ORDERLIST_REFUND constant. The result reaches
        // initRefundInfo if it is an OrderRefundInfo.
        toSubscribe(model.userOrderRefund(params), new NetSubscriber(this,NetInterfaceConstant.ORDERLIST_REFUND));
    }


}
