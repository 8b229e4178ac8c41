/*
 * Declares the model, view and presenter interfaces for loading city data. The presenter's
 * getCityInfo takes no arguments and returns nothing, and the model emits an Observable<CityBean>
 * of the same type that the view's initCityInfo accepts.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

public class UserAboutUsContact {
    public interface IUserAboutUsModel {
        Observable<CityBean> getCityInfo();
    }

    public interface IUserAboutUsPresenter extends IBasePresenter {
        void getCityInfo();

    }

    public interface IUserAboutUsView extends IBaseView {
        void initCityInfo(CityBean cityBean);

        void saveCitySuccess(String s);
    }
}
