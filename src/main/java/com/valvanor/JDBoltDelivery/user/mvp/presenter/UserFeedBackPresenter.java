/*
 * Submits feedback for either a user or a rider and reports the outcome to one view. Both submit
 * methods use the model created in init, so init must run first. Each passes its own request
 * constant to the NetSubscriber. Both kinds of submission share a single onNext and a single
 * onError.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.UserSuggestionResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserFeedBackContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserFeedBackModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserFeedBackPresenter extends BasePresenter implements UserFeedBackContact.IUserFeedBackPresenter {

    UserFeedBackContact.IUserFeedBackModel model;
    UserFeedBackContact.IUserFeedBackView feedBackView;

    @Override
    public void onNext(Object o) {
        // Only a UserSuggestionResultInfo reaches onCommitSuggestionSuccess, whichever submit
        // method produced it. Any other result type is dropped.
        if (o instanceof UserSuggestionResultInfo){
            feedBackView.onCommitSuggestionSuccess((UserSuggestionResultInfo) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // In debug mode the message carries the request code, which tells a user submission
        // failure from a rider one.
        if (MyApplication.isDebug){
            feedBackView.showError(msg + "接口号" + code);
        }else {
            feedBackView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        feedBackView = (UserFeedBackContact.IUserFeedBackView) baseView;
        model = new UserFeedBackModel();
    }

    @Override
    public void commitSuggestion(TreeMap<String, String> params) {
        toSubscribe(model.commitSuggestion(params), new NetSubscriber(this, NetInterfaceConstant.COMMIT_USER_SUGGESTION));
    }

    /**
     * Same flow as commitSuggestion, but it calls the model's rider method and uses the
     * RIDER_COMMIT_SUGGESTION constant.
     */
    @Override
    public void riderCommitSuggestion(TreeMap<String, String> params) {
        toSubscribe(model.riderCommitSuggestion(params), new NetSubscriber(this,NetInterfaceConstant.RIDER_COMMIT_SUGGESTION));
    }
}
