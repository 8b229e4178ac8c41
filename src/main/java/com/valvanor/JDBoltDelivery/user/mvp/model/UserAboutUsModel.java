/*
 * Implements the about-us model by fetching city info from the HTTP service and passing the
 * service's Observable through BaseModel's flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserAboutUsContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

public class UserAboutUsModel extends BaseModel implements UserAboutUsContact.IUserAboutUsModel{
    @Override
    public Observable<CityBean> getCityInfo() {
        // The service is created from HttpRetrofit.getInstance() on each call rather than held in
        // a field, and this request takes no arguments.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCityInfo());
    }
}
