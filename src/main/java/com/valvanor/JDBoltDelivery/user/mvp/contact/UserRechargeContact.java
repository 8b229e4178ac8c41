/*
 * Handles recharging. The presenter's three void methods start loading recharge info, Alipay
 * content and WXPay parameters, and the view has one callback per result bean. Each call takes a
 * TreeMap of parameters, and the model emits an RxJava 1 Observable for it.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.UserRechargeBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserRechargeContact {
    public interface IUserRechargeModel {

        Observable<UserRechargeBean> getUserRechargeInfo(TreeMap<String, String> paramMap);

        Observable<AliPayBean> getAliPayContent(TreeMap<String, String> paramMap);

        Observable<WXPayBean> getWXPayInfo(TreeMap<String, String> paramMap);
    }

    public interface IUserRechargePresenter extends IBasePresenter {
        void getUserRechargeInfo(TreeMap<String, String> map);

        /**
         * Named getAliPayContent here, while UserMainContact and UserOrderContact use
         * getAliPayInfo for the same AliPayBean result.
         */
        void getAliPayContent(TreeMap<String, String> map);

        void getWXPayInfo(TreeMap<String, String> map);
    }

    public interface IUserRechargeView extends IBaseView {
        void initRechargeInfo(UserRechargeBean rechargeBean);

        void initAliPayContent(AliPayBean bean);

        void initWXPayInfo(WXPayBean bean);
    }
}
