/*
 * Backs an order-list screen with eight requests: search orders, cancel one, read the wallet, pay
 * from the account, fetch AliPay or WXPay payment data, get pay info and request a refund. Every
 * request method sends a model call plus a NetSubscriber tagged with an interface constant to the
 * inherited `toSubscribe`. Every result funnels into `onNext`, which dispatches by bean type to
 * the one matching view method. The view and model are shared by all of these and are set only in
 * `init`, so `init` has to run before any request or callback.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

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
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserSearchOrderListContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserSearchOrderListModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserSearchOrderListPresenter extends BasePresenter implements UserSearchOrderListContact.IUserSearchOrderListPresenter {
    UserSearchOrderListContact.IUserSearchOrderListView searchView;
    UserSearchOrderListContact.IUserSearchOrderListModel model;

    @Override
    public void onNext(Object o) {
        // Eight type checks map each result bean to its own view callback. An object of an
        // unlisted type triggers none of them, so a new request needs both a new check here and a
        // view method.
        if (o instanceof OrderGetUserListResultInfo) {
            searchView.onSearchSuccess((OrderGetUserListResultInfo) o);
        }
        if (o instanceof UserCancelOrderResultInfo) {
            searchView.onCancelOrderSuccess((UserCancelOrderResultInfo) o);
        }
        if (o instanceof UserWalletBean) {
            searchView.initUserWallet((UserWalletBean) o);
        }
        if (o instanceof AccountPayResultInfo) {
            searchView.userAccountPaySuccess((AccountPayResultInfo) o);
        }
        if (o instanceof AliPayBean) {
            searchView.initAliPayInfo((AliPayBean) o);
        }

        if (o instanceof WXPayBean) {
            searchView.initWXPayInfo((WXPayBean) o);
        }

        if (o instanceof GetPayInfo) {
            searchView.initPayInfo((GetPayInfo) o);
        }

        if (o instanceof OrderRefundInfo) {
            searchView.initRefundInfo((OrderRefundInfo) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // The code is appended in every build mode, e.g. msg "fail" with code 3 shows "fail接口号3".
        searchView.showError(msg + "接口号" + code);
    }

    @Override
    public void init(IBaseView v) {
        // The cast throws ClassCastException if v is not an order-list view. The model is created
        // fresh on every `init` call.
        searchView = (UserSearchOrderListContact.IUserSearchOrderListView) v;
        model = new UserSearchOrderListModel();
    }

    @Override
    public void searchUserOrderList(TreeMap<String, String> tm) {
        toSubscribe(model.searchUserOrderList(tm),new NetSubscriber(this, NetInterfaceConstant.SEARCH_USER_ORDER));
    }

    /**
     * The cancel, wallet and account-pay requests take u_id, sign and timestamp as separate
     * strings, plus code where an order is named. The other requests take a prepared TreeMap.
     * Either way, the arguments go straight to the model.
     */
    @Override
    public void cancelUserOrder(String u_id, String code, String sign, String timestamp) {
        toSubscribe(model.cancelUserOrder(u_id, code, sign, timestamp),new NetSubscriber(this, NetInterfaceConstant.CANCEL_USER_ORDER));
    }

    @Override
    public void getUserWalletInfo(String u_id, String sign, String timestamp) {
        toSubscribe(model.getUserWalletInfo(u_id, sign, timestamp),new NetSubscriber(this, NetInterfaceConstant.GET_USER_WALLET_INFO));
    }

    @Override
    public void userAccountPay(String u_id, String code, String sign, String timestamp) {
        toSubscribe(model.userAccountPay(u_id, code, sign, timestamp),new NetSubscriber(this, NetInterfaceConstant.USER_ACCOUNT_PAY));
    }

    @Override
    public void getAliPayInfo(TreeMap<String, String> tm) {
        // The AliPay request here is tagged with GET_ALI_PAY_CONTENT, the same constant the
        // recharge presenter uses for its AliPay call.
        toSubscribe(model.getAliPayInfo(tm),new NetSubscriber(this, NetInterfaceConstant.GET_ALI_PAY_CONTENT));
    }

    @Override
    public void getWXPayInfo(TreeMap<String, String> tm) {
        toSubscribe(model.getWXPayInfo(tm),new NetSubscriber(this, NetInterfaceConstant.GET_WX_PAY_INFO));
    }

    @Override
    public void getPayInfo(TreeMap<String, String> tm) {
        // The presenter and model names differ here: `getPayInfo` calls `userGetPayInfo`, and
        // `getRefundInfo` below calls `userOrderRefund`. Search for the model names when tracing
        // these requests.
        toSubscribe(model.userGetPayInfo(tm),new NetSubscriber(this, NetInterfaceConstant.ORDERLIST_GETPAYINFO));
    }

    @Override
    public void getRefundInfo(TreeMap<String, String> tm) {
        // The refund request is tagged ORDERLIST_REFUND. An OrderRefundInfo arriving in `onNext`
        // is passed to `initRefundInfo`.
        toSubscribe(model.userOrderRefund(tm),new NetSubscriber(this, NetInterfaceConstant.ORDERLIST_REFUND));
    }
}
