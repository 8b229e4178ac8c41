/*
 * Model that fetches a rider's score. getRiderScore, its only method, sends the parameter map to
 * the service's getRiderScoreInfo call and returns an Observable of RiderScoreBean, which the
 * inherited flatMapToObservable produces from the HttpResult<InsideResult<RiderScoreBean>> stream.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderScoreBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderInfoContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderInfoModel extends BaseModel implements RiderInfoContact.IRiderInfoModel {
    @Override
    public Observable<RiderScoreBean> getRiderScore(TreeMap<String, String> param) {
           Observable<HttpResult<InsideResult<RiderScoreBean>>> riderScoreBeanObservable=
                   HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRiderScoreInfo(param);
        return flatMapToObservable(riderScoreBeanObservable);
    }
}
