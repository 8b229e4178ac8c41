/*
 * Gathers the network calls behind the user's order list: loading the list, cancelling an order,
 * reading the wallet, paying from the account, fetching AliPay, WXPay and pay info, and requesting
 * a refund. Each method gets the service from HttpRetrofit.getInstance(), calls one
 * HttpRetrofitService endpoint with its arguments and returns that Observable after
 * flatMapToObservable from BaseModel. The class stores nothing between calls, so its methods can
 * be called in any order.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.AccountPayResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.GetPayInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderGetUserListResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderRefundInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserCancelOrderResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserOrderContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserOrderListModel extends BaseModel implements UserOrderContact.IUserOrderlModel {
    /**
     * The TreeMap keeps its entries sorted by key, so keys u_id, sign and timestamp iterate as
     * sign, timestamp, u_id whatever order they were put in.
     */
    @Override
    public Observable<OrderGetUserListResultInfo> getUserOrderList(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserOrderList(treeMap));
    }

    /**
     * Unlike the map-based calls, cancellation takes four separate strings and forwards them by
     * position as u_id, code, sign, timestamp.
     */
    @Override
    public Observable<UserCancelOrderResultInfo> cancelUserOrder(String u_id, String code, String sign, String timestamp) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).cancelUserOrder(u_id, code, sign, timestamp));
    }

    @Override
    public Observable<UserWalletBean> getUserWalletInfo(String u_id, String sign, String timestamp) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserWalletInfo(u_id, sign, timestamp));
    }

    @Override
    public Observable<AccountPayResultInfo> userAccountPay(String u_id, String code, String sign, String timestamp) {
        // u_id, code, sign and timestamp are passed by position and must stay in this order to
        // match the service signature.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).userAccountPay(u_id, code, sign, timestamp));
    }

    /**
     * Delegates to the service method getAliPayContent, which is the same request
     * UserRechargeModel's getAliPayContent makes.
     */
    @Override
    public Observable<AliPayBean> getAliPayInfo(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getAliPayContent(treeMap));
    }

    @Override
    public Observable<WXPayBean> getWXPayInfo(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getWXPayInfo(treeMap));
    }

    @Override
    public Observable<GetPayInfo> userGetPayInfo(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).userGetPayInfo(treeMap));
    }

    /**
     * This refund request, like userGetPayInfo, takes the caller's TreeMap as it is; the method
     * neither adds nor checks any keys.
     */
    @Override
    public Observable<OrderRefundInfo> userOrderRefund(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).userOrderRefund(treeMap));
    }
}
