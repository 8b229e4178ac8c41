/*
 * Requests city information with no parameters and passes a CityBean reply to the view. `init`
 * sets the view and model and must come before `getCityInfo`, otherwise the request throws
 * NullPointerException. Errors carry the interface code only in debug builds.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.WelcomeContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.WelcomeModle;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.ArrayList;

public class WelcomePresenter extends BasePresenter implements WelcomeContact.IWelcomePresenter {
    ArrayList<City> cities = new ArrayList<>();
    WelcomeContact.IWelcomeView welcomeView;
    WelcomeContact.IWelcomeModel model;

    @Override
    public void onNext(Object o) {
        // Any object that is not a CityBean is ignored.
        if (o instanceof CityBean) {
            welcomeView.initCityInfo((CityBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // In debug builds, msg "timeout" with code 7 shows "timeout接口号7". In other builds only
        // "timeout" is shown.
        if (MyApplication.isDebug) {
            welcomeView.showError(msg + "接口号" + code);
        } else {
            welcomeView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView v) {
        // The cast throws ClassCastException if v is not a welcome view.
        welcomeView = (WelcomeContact.IWelcomeView) v;
        model = new WelcomeModle();
    }

    @Override
    public void getCityInfo() {
        toSubscribe(model.getCityInfo(),new NetSubscriber(this, NetInterfaceConstant.GET_CITY_INFO));
    }
}
