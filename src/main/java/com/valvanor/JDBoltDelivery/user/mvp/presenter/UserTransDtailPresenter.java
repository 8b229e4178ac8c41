/*
 * Loads four kinds of account history: the consume log, recharge records, refund records and
 * punishment records. Each getter forwards its TreeMap of parameters to the model and subscribes
 * with its own interface constant through the inherited `toSubscribe`. The reply's bean type then
 * selects the view method in `onNext`. `init` has to be called first, since it is the only
 * assignment of the view and model.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.user.bean.GetConsumeLogBean;
import com.valvanor.JDBoltDelivery.user.bean.RechargeRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.RefundRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPunishRecordBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserTransDetailContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserTransDetailModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserTransDtailPresenter extends BasePresenter implements UserTransDetailContact.IUserTransDetailPresenter{
    UserTransDetailContact.IUserTransDetailView transDetailView;
    UserTransDetailContact.IUserTransDetailModel model;

    @Override
    public void onNext(Object o) {
        // Only these four bean types reach the view. Any other object passed here is dropped
        // without a call, and each check runs independently of the others.
        if(o instanceof GetConsumeLogBean){
            transDetailView.initTransDetail((GetConsumeLogBean) o);
        }
        if (o instanceof RechargeRecordBean) {
            transDetailView.initRechargeRecord((RechargeRecordBean) o);
        }
        if (o instanceof RefundRecordBean) {
            transDetailView.initUserRefundRecord((RefundRecordBean) o);
        }
        if (o instanceof UserPunishRecordBean) {
            transDetailView.initUserPunishRecord((UserPunishRecordBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // The code is appended in every build mode, e.g. msg "fail" with code 3 shows "fail接口号3".
        transDetailView.showError(msg + "接口号" + code);
    }

    @Override
    public void init(IBaseView v) {
        // The cast throws ClassCastException if v is not a transaction-detail view.
        transDetailView = (UserTransDetailContact.IUserTransDetailView) v;
        model = new UserTransDetailModel();
    }

    @Override
    public void getUserTransDetail(TreeMap<String, String> tm) {
        // `getUserTransDetail` is the consume-log request: it pairs with GET_USER_CONSUMELOG, and
        // a GetConsumeLogBean result is shown through `initTransDetail`.
        toSubscribe(model.getUserTransDetail(tm),new NetSubscriber(this, NetInterfaceConstant.GET_USER_CONSUMELOG));
    }

    @Override
    public void getUserRechargeRecord(TreeMap<String, String> tm) {
        toSubscribe(model.getUserRechargeRecord(tm),new NetSubscriber(this, NetInterfaceConstant.GET_USER_RECHARGE_RECORD));
    }

    @Override
    public void getUserRefundRecord(TreeMap<String, String> tm) {
        toSubscribe(model.getUserRefundRecord(tm),new NetSubscriber(this, NetInterfaceConstant.GET_USER_REFUND_RECORD));
    }

    @Override
    public void getUserPunishRecord(TreeMap<String, String> tm) {
        // The punishment-record request uses GET_PUNISHMENT_RECORD, the one constant here without
        // the GET_USER prefix.
        toSubscribe(model.getUserPunishRecord(tm),new NetSubscriber(this, NetInterfaceConstant.GET_PUNISHMENT_RECORD));
    }
}
