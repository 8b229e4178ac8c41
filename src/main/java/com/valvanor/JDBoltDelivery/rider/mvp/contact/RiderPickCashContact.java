/*
 * Declares the interfaces for withdrawing cash. One request reads the rider's Alipay details and
 * emits a RiderAliPayInfoBean; another submits a withdrawal and emits a WithdrawDeposit. Each
 * result has its own view callback.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderAliPayInfoBean;
import com.valvanor.JDBoltDelivery.rider.bean.WithdrawDeposit;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderPickCashContact {

    public interface IRiderPickCashModel{
        Observable<RiderAliPayInfoBean> getRiderAliPayInfo(TreeMap<String,String> treeMap);
        /**
         * Nothing here orders the two calls, so any sequence between them is left to the callers.
         */
        Observable<WithdrawDeposit> riderPickCash(TreeMap<String,String> treeMap);
    }
    public interface IRiderPickCashView extends IBaseView{
        void initRiderAliPayInfo(RiderAliPayInfoBean aliPayInfoBean);
        void onPickCashSuccess(WithdrawDeposit result);
    }
    public interface IRiderPickCashPresenter extends IBasePresenter{
        void getRiderAliPayInfo(TreeMap<String,String> treeMap);
        void riderPickCash(TreeMap<String, String> treeMap);
    }
}
