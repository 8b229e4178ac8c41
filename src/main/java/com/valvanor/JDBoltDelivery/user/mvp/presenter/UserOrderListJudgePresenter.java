/*
 * Handles order evaluation: it loads the label options and submits the user's judgement, reporting
 * both through one view. init must run first, because it creates the model and casts the view.
 * Each request is subscribed with its own constant, and both results share one onNext that tells
 * them apart by type. The submit result is the OrderCommentResultInfo type from the rider bean
 * package.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.OrderCommentResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.GetEvaluationBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserOrderListJudgeContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserOrderListJudgeModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserOrderListJudgePresenter extends BasePresenter implements UserOrderListJudgeContact.IUserOrderListPresenter {

    private UserOrderListJudgeContact.IUserOrderListJudgeModel model;
    private UserOrderListJudgeContact.IUserOrderListJudgeView judgeView;

    @Override
    public void onNext(Object o) {
        // The two checks are separate ifs, so an object that is an instance of both types would
        // reach both view methods. An object matching neither type is dropped.
        if (o instanceof GetEvaluationBean){
            judgeView.initLabelInfo((GetEvaluationBean) o);
        }
        if (o instanceof OrderCommentResultInfo){
            judgeView.onCommitJudgeSuccess((OrderCommentResultInfo) o);
        }

    }

    @Override
    public void onError(String msg, int code) {
        if (MyApplication.isDebug){
            judgeView.showError(msg + "接口号" + code);
        }else {
            judgeView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        // The model is created before the cast here, so it is already set even if the cast throws
        // ClassCastException.
        model = new UserOrderListJudgeModel();
        judgeView = (UserOrderListJudgeContact.IUserOrderListJudgeView) baseView;
    }

    @Override
    public void getLabelInfo(TreeMap<String, String> params) {
        // Label results are expected as GetEvaluationBean, which onNext sends to initLabelInfo.
        toSubscribe(model.getLabelInfo(params), new NetSubscriber(this,NetInterfaceConstant.GET_USER_JUDGE_LABEL));
    }

    @Override
    public void userCommitJudgeContent(TreeMap<String, String> params) {
        // The model method is named UsercommitJudgeContent. A success result reaches
        // onCommitJudgeSuccess if it is an OrderCommentResultInfo.
        toSubscribe(model.UsercommitJudgeContent(params), new NetSubscriber(this,NetInterfaceConstant.USER_COMMIT_JUDGE));
    }
}
