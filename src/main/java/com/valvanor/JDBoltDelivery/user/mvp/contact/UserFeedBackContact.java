/*
 * Submits suggestions from either a user or a rider. The user and rider model calls both take a
 * TreeMap of parameters and emit the same UserSuggestionResultInfo type, so only the method chosen
 * tells the two apart. The view has a separate success callback for each path.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserSuggestionResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserFeedBackContact {
    public interface IUserFeedBackModel {

        Observable<UserSuggestionResultInfo> commitSuggestion(TreeMap<String, String> paramMap);

        Observable<UserSuggestionResultInfo> riderCommitSuggestion(TreeMap<String, String> paramMap);
    }

    public interface IUserFeedBackPresenter extends IBasePresenter {
        void commitSuggestion(TreeMap<String, String> map);

        void riderCommitSuggestion(TreeMap<String, String> paramMap);
    }

    public interface IUserFeedBackView extends IBaseView {

        void onCommitSuggestionSuccess(UserSuggestionResultInfo userSuggestionResultData);

        void onRiderCommitSuggestionSuccess(UserSuggestionResultInfo userSuggestionResultData);
    }
}
