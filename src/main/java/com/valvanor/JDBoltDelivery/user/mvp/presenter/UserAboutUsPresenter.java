/*
 * Loads the city list for the about screen and caches it. getCityInfo sends the request through
 * toSubscribe with a NetSubscriber that carries this presenter, and a CityBean result is handed to
 * the view's initCityInfo. saveCityInfo then builds the starred hot-city copies followed by the
 * full list, clears the cache, and writes the JSON on the io scheduler. Back on the main thread it
 * marks the city status and tells the view it succeeded. init must run first, because it sets the
 * view and model that everything else uses.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.google.gson.Gson;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserAboutUsContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserAboutUsModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户关于界面的presenter
 */
public class UserAboutUsPresenter  extends BasePresenter implements UserAboutUsContact.IUserAboutUsPresenter{

    UserAboutUsContact.IUserAboutUsView aboutUsView ;
    UserAboutUsContact.IUserAboutUsModel model ;
    ArrayList<City> citys = new ArrayList<>() ;

    @Override
    public void getCityInfo() {
        // The request id GET_CITY_INFO travels with the subscriber, but onError below does not use
        // it.
        toSubscribe(model.getCityInfo(),new NetSubscriber<CityBean>(this,NetInterfaceConstant.GET_CITY_INFO));
    }

    @Override
    public void onNext(Object data) {
        // Only CityBean results reach the view, and results of any other class are ignored.
        if (data instanceof CityBean){
            aboutUsView.initCityInfo((CityBean)data);
        }
    }

    @Override
    public void onError(String data, int id) {
        aboutUsView.showError(data);
    }

    @Override
    public void init(IBaseView baseView) {
        // The cast throws ClassCastException if the view does not implement IUserAboutUsView.
        aboutUsView = (UserAboutUsContact.IUserAboutUsView)baseView ;
        model = new UserAboutUsModel() ;
    }




    /**
     * 保存城市信息
     * @param citys
     */
    public void saveCityInfo(final ArrayList<City> citys) {
        this.citys = citys ;
        ArrayList<City> cityArrayList = new ArrayList<>() ;
        ArrayList<City> citysArrayList = new ArrayList<>() ;
        citysArrayList.addAll(citys);
        for (int i = 0; i < citysArrayList.size(); i++) {
            City city = new City();
            city.setC_first_abbreviate(citysArrayList.get(i).getC_abbreviate());
            city.setC_abbreviate(citysArrayList.get(i).getC_abbreviate());
            city.setC_area_code(citysArrayList.get(i).getC_area_code());
            city.setC_hot(citysArrayList.get(i).getC_hot());
            city.setC_id(citysArrayList.get(i).getC_id());
            city.setC_name(citysArrayList.get(i).getC_name());
            city.setC_parent_id(citysArrayList.get(i).getC_parent_id());
            city.setC_phonetic(citysArrayList.get(i).getC_phonetic());
            city.setC_tier(citysArrayList.get(i).getC_tier());
            // A city counts as hot only when c_hot is "2", and its starred copy goes in front of
            // the full list appended below.
            if (city.getC_hot().equals("2") && !city.getC_first_abbreviate().equals("☆")) {
                city.setC_first_abbreviate("☆");
                cityArrayList.add(city);
            }
        }

        cityArrayList.addAll(this.citys) ;
        Gson gson = new Gson() ;
        final String cityString = gson.toJson(cityArrayList) ;
        final ACache aCache = ACache.get(IoConstants.CITY_LIST_FILE) ;
        // The clear runs on the calling thread before the write is scheduled, so the cache stays
        // empty until the io write finishes.
        aCache.clear() ;
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Whatever put1 returns is passed downstream and logged on the main thread.
                String suc = aCache.put1(IoConstants.CITY_FILE_NAME,cityString) ;
                subscriber.onNext(suc);
                subscriber.onCompleted();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String getString) {
                        Logger.e("welCALL" , getString) ;
                        // Status 1 is saved and the view's saveCitySuccess is called only after
                        // the write has run.
                        SharepreferenceUtil.saveCityStatus(1);
                        aboutUsView.saveCitySuccess("成功");
                    }
                });


    }
}
