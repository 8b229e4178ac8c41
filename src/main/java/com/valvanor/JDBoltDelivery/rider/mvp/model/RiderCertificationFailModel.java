/*
 * Model that loads certification failure information. getFailInfo sends the sorted parameter map
 * to the service's getCertificationFailInfo call, then turns the doubly wrapped
 * HttpResult<InsideResult<...>> response into an Observable of RefuseCertificationRusultInfo
 * through the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RefuseCertificationRusultInfo;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCertificationFailContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderCertificationFailModel extends BaseModel implements RiderCertificationFailContact.IRiderCertificationFailModel {
    @Override
    public Observable<RefuseCertificationRusultInfo> getFailInfo(TreeMap<String, String> param) {
        // The service method is named getCertificationFailInfo rather than getFailInfo, so
        // renaming either side means updating this call.
        Observable<HttpResult<InsideResult<RefuseCertificationRusultInfo>>> refuseCertificationRusultInfoObservable =
                HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCertificationFailInfo(param);
        return flatMapToObservable(refuseCertificationRusultInfoObservable);
    }
}
