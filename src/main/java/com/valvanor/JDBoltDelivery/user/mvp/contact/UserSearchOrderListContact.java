/*
 * Declares the contract for an order search list screen as three nested interfaces: a view that
 * receives results, a model that returns each request as an RxJava Observable, and a presenter
 * whose void methods take the same arguments as the model's. Each of the three has eight members,
 * and every model return type is the parameter type of exactly one view callback, so each request
 * kind has a matching result hook. Requests either carry a TreeMap of parameters or split out
 * u_id, sign and timestamp, with an order code added for account pay and cancel.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.AccountPayResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.GetPayInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderGetUserListResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderRefundInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserCancelOrderResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserSearchOrderListContact {
    public interface IUserSearchOrderListView extends IBaseView{
        /**
         * Takes the same OrderGetUserListResultInfo type that the model's searchUserOrderList
         * emits.
         */
        void onSearchSuccess(OrderGetUserListResultInfo orderGetUserListResultInfo);
        void initPayInfo(GetPayInfo getPayInfo);
        void initRefundInfo(OrderRefundInfo orderRefundInfo);
        void initUserWallet(UserWalletBean userWalletBean);
        void userAccountPaySuccess(AccountPayResultInfo accountPayResultInfo);
        void initAliPayInfo(AliPayBean aliPayBean);
        void initWXPayInfo(WXPayBean wxPayBean);
        void onCancelOrderSuccess(UserCancelOrderResultInfo userCancelOrderResultInfo);
    }

    /**
     * Requests take either a TreeMap or separate u_id, sign and timestamp strings. A TreeMap
     * iterates its keys in ascending order and rejects null keys.
     */
    public interface IUserSearchOrderListModel{
        Observable<OrderGetUserListResultInfo> searchUserOrderList(TreeMap<String,String> map);
        Observable<UserWalletBean> getUserWalletInfo(String u_id,String sign,String timestamp);
        /**
         * Named userGetPayInfo here, while the presenter's counterpart is getPayInfo; both take
         * the same map type.
         */
        Observable<GetPayInfo> userGetPayInfo(TreeMap<String,String> map);
        /**
         * Pairs with the presenter's getRefundInfo and the view's initRefundInfo through the
         * shared OrderRefundInfo type.
         */
        Observable<OrderRefundInfo> userOrderRefund(TreeMap<String,String> map);
        /**
         * Account pay and cancel take the order code as a separate string after u_id, not
         * inside a map.
         */
        Observable<AccountPayResultInfo> userAccountPay(String u_id,String code, String sign, String timestamp);
        Observable<UserCancelOrderResultInfo> cancelUserOrder(String u_id,String code, String sign, String timestamp);
        Observable<AliPayBean> getAliPayInfo(TreeMap<String,String> map);
        Observable<WXPayBean> getWXPayInfo(TreeMap<String,String> map);
    }

    /**
     * Every method returns void, so a result can only surface through a callback such as those on
     * IUserSearchOrderListView.
     */
    public interface IUserSearchOrderListPresenter extends IBasePresenter{
        void searchUserOrderList(TreeMap<String,String> map);
        /**
         * Same three-string form as the model's getUserWalletInfo, so u_id, sign and timestamp
         * keep this order.
         */
        void getUserWalletInfo(String u_id,String sign,String timestamp);
        void getPayInfo(TreeMap<String,String> map);
        void getRefundInfo(TreeMap<String,String> map);
        void userAccountPay(String u_id,String code, String sign, String timestamp);
        void cancelUserOrder(String u_id,String code, String sign, String timestamp);
        void getAliPayInfo(TreeMap<String,String> map);
        void getWXPayInfo(TreeMap<String,String> map);

    }
}
