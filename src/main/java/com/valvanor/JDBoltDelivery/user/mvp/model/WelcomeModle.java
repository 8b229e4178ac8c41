/*
 * Fetches city data through getCityInfo on HttpRetrofitService and returns it wrapped by
 * flatMapToObservable from BaseModel.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.WelcomeContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class WelcomeModle extends BaseModel implements WelcomeContact.IWelcomeModel {


    @Override
    public Observable<CityBean> getCityInfo() {
        // The request takes no arguments, so this method sends no user id, sign or timestamp.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCityInfo());
    }
}
