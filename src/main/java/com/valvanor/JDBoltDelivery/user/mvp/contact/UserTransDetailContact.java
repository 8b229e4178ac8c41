/*
 * Declares the contract for a transaction detail screen with four request kinds: consumption log,
 * punishment records, refund records and recharge records. Each presenter method takes a TreeMap
 * of parameters and has the same name as a model method that returns an Observable of one bean
 * type. The view has one callback for each of those bean types.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.GetConsumeLogBean;
import com.valvanor.JDBoltDelivery.user.bean.RechargeRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.RefundRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPunishRecordBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserTransDetailContact {
    public interface IUserTransDetailPresenter extends IBasePresenter{
        void getUserTransDetail(TreeMap<String,String> map);
        void getUserPunishRecord(TreeMap<String,String> map);
        void getUserRefundRecord(TreeMap<String,String> map);
        void getUserRechargeRecord(TreeMap<String,String> map);
    }

    public interface IUserTransDetailModel{
        /**
         * getUserTransDetail emits GetConsumeLogBean, which the view receives through
         * initTransDetail rather than through a callback named after the request.
         */
        Observable<GetConsumeLogBean> getUserTransDetail(TreeMap<String,String> map);
        Observable<UserPunishRecordBean> getUserPunishRecord(TreeMap<String,String> map);
        Observable<RefundRecordBean> getUserRefundRecord(TreeMap<String,String> map);
        Observable<RechargeRecordBean> getUserRechargeRecord(TreeMap<String,String> map);
    }

    public interface IUserTransDetailView extends IBaseView{
        void initTransDetail(GetConsumeLogBean getConsumeLogBean);
        void initUserPunishRecord(UserPunishRecordBean userPunishRecordBean);
        void initUserRefundRecord(RefundRecordBean refundRecordBean);
        void initRechargeRecord(RechargeRecordBean rechargeRecordBean);
    }
}
