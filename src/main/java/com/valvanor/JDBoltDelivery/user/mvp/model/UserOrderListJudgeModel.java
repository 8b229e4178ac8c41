/*
 * Backs the user's order review flow with two network calls: one loads the evaluation labels and
 * the other submits a review. Both send the caller's TreeMap unchanged to HttpRetrofitService and
 * return the Observable through flatMapToObservable from BaseModel.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.OrderCommentResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.GetEvaluationBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserOrderListJudgeContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserOrderListJudgeModel extends BaseModel implements UserOrderListJudgeContact.IUserOrderListJudgeModel {
    @Override
    public Observable<GetEvaluationBean> getLabelInfo(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserJudgeLabelInfo(treeMap));
    }

    /**
     * The result type, OrderCommentResultInfo, comes from the rider bean package rather than the
     * user one.
     */
    @Override
    public Observable<OrderCommentResultInfo> UsercommitJudgeContent(TreeMap<String, String> treeMap) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).userCommitJudge(treeMap));
    }
}
