/*
 * Supplies the network calls for searching the user's orders and acting on the results. Apart from
 * searchUserOrderList, which posts the caller's TreeMap to the searchOrderList endpoint, all seven
 * other methods match UserOrderListModel call for call: cancel, wallet, account pay, AliPay,
 * WXPay, pay info and refund. Each gets the service from HttpRetrofit.getInstance(), forwards its
 * arguments and returns the result of flatMapToObservable. Nothing is stored between calls.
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
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserSearchOrderListContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserSearchOrderListModel extends BaseModel implements UserSearchOrderListContact.IUserSearchOrderListModel {
    /**
     * Search filters travel only inside the TreeMap, and because it is sorted by key, the order in
     * which a caller puts them in does not change how they iterate.
     */
    @Override
    public Observable<OrderGetUserListResultInfo> searchUserOrderList(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).searchOrderList(treeMap));
    }

    @Override
    public Observable<UserCancelOrderResultInfo> cancelUserOrder(String u_id, String code, String sign, String timestamp) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).cancelUserOrder(u_id, code, sign, timestamp));
    }

    /**
     * The wallet lookup takes three strings, u_id, sign and timestamp, without the code argument
     * that the cancel and pay calls need.
     */
    @Override
    public Observable<UserWalletBean> getUserWalletInfo(String u_id, String sign, String timestamp) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserWalletInfo(u_id, sign, timestamp));
    }

    @Override
    public Observable<AccountPayResultInfo> userAccountPay(String u_id, String code, String sign, String timestamp) {
        // u_id, code, sign and timestamp are forwarded by position in exactly this order.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).userAccountPay(u_id, code, sign, timestamp));
    }

    /**
     * This method is named getAliPayInfo here but calls the service's getAliPayContent, the same
     * endpoint that UserRechargeModel uses.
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
     * userGetPayInfo and this refund call both pass the caller's TreeMap on untouched and add no
     * keys of their own.
     */
    @Override
    public Observable<OrderRefundInfo> userOrderRefund(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).userOrderRefund(treeMap));
    }
}
