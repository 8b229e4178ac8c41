/*
 * Handles rating an order. getLabelInfo loads evaluation labels as a GetEvaluationBean for
 * initLabelInfo, and committing the rating returns an OrderCommentResultInfo for
 * onCommitJudgeSuccess. Both requests take a TreeMap.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.OrderCommentResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.GetEvaluationBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserOrderListJudgeContact {
    public interface IUserOrderListJudgeModel {

        Observable<OrderCommentResultInfo> UsercommitJudgeContent(TreeMap<String, String> paramMap);

        Observable<GetEvaluationBean> getLabelInfo(TreeMap<String, String> paramMap);
    }

    public interface IUserOrderListPresenter extends IBasePresenter {
        /**
         * The presenter spells this userCommitJudgeContent while the model uses
         * UsercommitJudgeContent, so the two names must be matched by hand.
         */
        void userCommitJudgeContent(TreeMap<String, String> paramMap);

        void getLabelInfo(TreeMap<String, String> paramMap);
    }

    public interface IUserOrderListJudgeView extends IBaseView {
        void initLabelInfo(GetEvaluationBean evaluationBean);
        void onCommitJudgeSuccess(OrderCommentResultInfo  orderCommentResultData);
    }
}
