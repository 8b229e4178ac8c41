/*
 * Loads four kinds of account history for the user: consumption log, recharge records, refund
 * records and punishment records. Each method forwards the caller's TreeMap to one
 * HttpRetrofitService endpoint and returns the Observable after flatMapToObservable from
 * BaseModel. The methods share no state and can be called independently.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.GetConsumeLogBean;
import com.valvanor.JDBoltDelivery.user.bean.RechargeRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.RefundRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPunishRecordBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserTransDetailContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserTransDetailModel extends BaseModel implements UserTransDetailContact.IUserTransDetailModel {
    /**
     * getUserTransDetail maps to the service's getUserConsumeLog, so the transaction detail
     * returned here is the consumption log.
     */
    @Override
    public Observable<GetConsumeLogBean> getUserTransDetail(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserConsumeLog(treeMap));
    }

    @Override
    public Observable<RechargeRecordBean> getUserRechargeRecord(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRechargeRecord(treeMap));
    }

    @Override
    public Observable<RefundRecordBean> getUserRefundRecord(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRefundRecord(treeMap));
    }

    /**
     * The punishment records come from getPunishRecord and are typed as UserPunishRecordBean.
     */
    @Override
    public Observable<UserPunishRecordBean> getUserPunishRecord(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getPunishRecord(treeMap));
    }
}
