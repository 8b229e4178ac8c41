/*
 * Implements the feedback model, which sends a suggestion for either a user or a rider. Both
 * methods take a TreeMap, call the service method of the same name, and return an Observable of
 * UserSuggestionResultInfo through flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserSuggestionResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserFeedBackContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserFeedBackModel extends BaseModel implements UserFeedBackContact.IUserFeedBackModel{
    @Override
    public Observable<UserSuggestionResultInfo> commitSuggestion(TreeMap<String, String> map) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).commitSuggestion(map));
    }

    @Override
    public Observable<UserSuggestionResultInfo> riderCommitSuggestion(TreeMap<String, String> map) {
        // The rider path uses a separate service method but shares the user path's result type.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).riderCommitSuggestion(map));
    }
}
