/*
 * Declares a welcome screen contract with one parameterless city request: the model returns an
 * Observable of CityBean, and the view takes that bean in initCityInfo.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

public class WelcomeContact {
    public interface IWelcomePresenter extends IBasePresenter {
        void getCityInfo();
    }

    public interface IWelcomeView extends IBaseView {
        void initCityInfo(CityBean cityBean);
    }

    public interface IWelcomeModel {
        Observable<CityBean> getCityInfo();
    }
}
