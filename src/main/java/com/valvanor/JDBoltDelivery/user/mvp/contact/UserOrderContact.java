/*
 * Covers the user's order list and the actions on it: listing, cancelling, wallet lookup, balance
 * payment, Alipay and WXPay parameters, pay-info lookup and refunds. The model returns an RxJava 1
 * Observable for each, the presenter's void methods start them, and the view has one callback per
 * result bean. Presenter and model names match except for two pairs, which matters when wiring one
 * to the other.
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

public class UserOrderContact {
    public interface IUserOrderlModel {
        Observable<OrderGetUserListResultInfo> getUserOrderList(TreeMap<String, String> paramMap);

        /**
         * Cancellation takes plain string arguments, including the order code, rather than a
         * parameter map.
         */
        Observable<UserCancelOrderResultInfo> cancelUserOrder(String u_id, String code, String sign, String timestamp);

        /**
         * Same signature as getUserWalletInfo in UserMainContact, so both screens receive the same
         * UserWalletBean type.
         */
        Observable<UserWalletBean> getUserWalletInfo(String u_id, String sign,String timestamp);

        /**
         * Balance payment keeps the same argument order as UserMainContact: u_id, code,
         * sign, timestamp.
         */
        Observable<AccountPayResultInfo> userAccountPay(String u_id, String code, String sign,String timestamp);

        Observable<AliPayBean> getAliPayInfo(TreeMap<String, String> paramMap);

        Observable<WXPayBean> getWXPayInfo(TreeMap<String, String> paramMap);

        Observable<GetPayInfo> userGetPayInfo(TreeMap<String, String> paramMap);

        /**
         * The refund request takes a TreeMap like the payment calls and emits OrderRefundInfo.
         */
        Observable<OrderRefundInfo>userOrderRefund(TreeMap<String, String> paramMap);

    }

    public interface IUserOrderPresenter extends IBasePresenter {

        void getUserOrderList(TreeMap<String, String> paramMap);

        void cancelUserOrder(String u_id, String code, String sign, String timestamp);

        void getUserWalletInfo(String u_id, String sign,String timestamp);

        void userAccountPay(String u_id, String code, String sign,String timestamp);

        void getAliPayInfo(TreeMap<String, String> paramMap);

        void getWXPayInfo(TreeMap<String, String> paramMap);

        /**
         * Presenter name for the model's userGetPayInfo; the GetPayInfo result goes to
         * initPayInfo.
         */
        void getPayInfo(TreeMap<String, String> paramMap);

        /**
         * Presenter name for the model's userOrderRefund; the OrderRefundInfo result goes to
         * initRefundInfo.
         */
        void getRefundInfo(TreeMap<String, String> paramMap);

    }

    public interface IUserOrderlView extends IBaseView {

        void initUserOrder(OrderGetUserListResultInfo result);

        void onCancelOrderSuccess(UserCancelOrderResultInfo orderData);

        /**
         * Named differently from UserMainContact's wallet callback, OngetUserWallet, though both
         * receive UserWalletBean.
         */
        void initUserWallet(UserWalletBean wallet);

        void userAccountPaySuccess(AccountPayResultInfo accountPayResultInfo);

        void initAliPayInfo(AliPayBean aliPayBean);

        void initWXPayInfo(WXPayBean wxPayBean);

        void initRefundInfo(OrderRefundInfo refundInfo);

        void initPayInfo(GetPayInfo payInfo);
    }
}
