/*
 * Model for submitting rider information and obtaining a Qiniu token. Each method builds the
 * Retrofit service from HttpRetrofit.getInstance(), gets the raw response Observable, and hands it
 * to the inherited flatMapToObservable, which yields an Observable of the bean type alone.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.QiniuTokenResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitResultInfo;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RCommitRiderInfoContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RCommitRiderInfoModel extends BaseModel implements RCommitRiderInfoContact.IRCommitRiderInfoModel {
    @Override
    public Observable<QiniuTokenResultInfo> getQiniuToken() {
        // The service returns the bean wrapped twice, in HttpResult and in InsideResult;
        // flatMapToObservable below reduces that to an Observable of QiniuTokenResultInfo.
        Observable<HttpResult<InsideResult<QiniuTokenResultInfo>>> qiniuTokenResultInfoObservable=
                HttpRetrofit.getInstance().create(HttpRetrofitService.class).getQiniuToken();
        return flatMapToObservable(qiniuTokenResultInfoObservable);
    }

    @Override
    public Observable<RiderSubmitResultInfo> submitRiderInfo(TreeMap<String, String> param) {
        Observable<HttpResult<InsideResult<RiderSubmitResultInfo>>> riderSubmitResultInfoObservable=
                HttpRetrofit.getInstance().create(HttpRetrofitService.class).submitRiderInfo(param);
        return flatMapToObservable(riderSubmitResultInfoObservable);
    }
}
