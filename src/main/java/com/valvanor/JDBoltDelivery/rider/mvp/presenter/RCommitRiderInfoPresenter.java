/*
 * Presenter for the rider application screen. init creates the model and stores the view.
 * getQiniuToken and submitRiderInfo each hand a model Observable to toSubscribe, paired with a
 * NetSubscriber that holds this presenter. onNext then routes token and submit results back to the
 * view by their runtime type. getCityId maps a city name to a numeric id, using the list from
 * setCites or, while that list is empty, a city list read from the ACache file. init must run
 * before either request method, because model and commitRiderInfoView start out null.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.rider.bean.QiniuTokenResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitResultInfo;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RCommitRiderInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RCommitRiderInfoModel;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;
import com.valvanor.JDBoltDelivery.user.utils.ACache;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RCommitRiderInfoPresenter extends BasePresenter implements RCommitRiderInfoContact.IRCommitRiderInfoPresenter {

    private RCommitRiderInfoContact.IRCommitRiderInfoModel model;
    private RCommitRiderInfoContact.IRCommitRiderInfoView commitRiderInfoView;

    /**
     * Starts at 999 and is never reset between calls. getCityId returns 999 until some lookup
     * matches; after that it returns the last matched id even for unknown names. For example, a
     * match on "A" with c_id "12" followed by a lookup of an unmatched "B" still returns 12.
     */
    private int cityID = 999;
    /**
     * Starts empty, so getCityId reads the cache file until setCites supplies a non-empty list.
     */
    private ArrayList<City> cities = new ArrayList<>();

    @Override
    public void onNext(Object data) {
        // The two type checks are independent. null, or any other type, reaches neither view
        // callback.
        if (data instanceof QiniuTokenResultInfo) {
            commitRiderInfoView.onGetTokenSuccess((QiniuTokenResultInfo) data);
        }
        if (data instanceof RiderSubmitResultInfo) {
            commitRiderInfoView.onSubmitSuccess((RiderSubmitResultInfo) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // Debug builds append the label and the numeric id after the message; other builds show
        // the message alone.
        if (MyApplication.isDebug) {
            commitRiderInfoView.showError(msg + "接口号" + id);
        } else {
            commitRiderInfoView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        model = new RCommitRiderInfoModel();
        // Throws ClassCastException unless the view implements IRCommitRiderInfoView.
        commitRiderInfoView = (RCommitRiderInfoContact.IRCommitRiderInfoView) view;
    }

    @Override
    public void getQiniuToken() {
        // Relies on init having created model.
        toSubscribe(model.getQiniuToken(), new NetSubscriber<>(this, NetInterfaceConstant.GET_QINIU_TOKEN));
    }

    @Override
    public void submitRiderInfo(TreeMap<String, String> params) {
        // params reach the model unchanged, and the TreeMap keeps its keys in sorted order.
        toSubscribe(model.submitRiderInfo(params), new NetSubscriber<>(this, NetInterfaceConstant.SUBMIT_RIDER_INFO));
    }

    /**
     * 获取申请骑手选择的城市id
     *
     * @param city_name 城市名称
     * @return 城市id
     */
    public int getCityId(String city_name) {
        // An empty list passed to setCites also takes this path.
        if (cities.size() < 1) {
            // 在 io 线程读取缓存的城市列表，等待读取完成后再返回 cityID
            final java.lang.reflect.Type listType = new TypeToken<ArrayList<City>>() {
            }.getType();
            final ACache aCache = ACache.get(IoConstants.CITY_LIST_FILE);
            final Gson gson = new Gson();
            // subscribeOn moves the cache read to an io thread. toBlocking().forEach still makes
            // the calling thread wait until the emitted string is handled, so cityID is updated
            // before the return below.
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    // Emits exactly one value and then completes, so forEach runs its action once
                    // per call.
                    subscriber.onNext(aCache.getAsString(IoConstants.CITY_FILE_NAME));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .toBlocking()
                    .forEach(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // If the cache gives null, Gson returns null and the check below skips
                            // the scan. This local list shadows the field and is not kept, so
                            // every call made while the field is empty reads and parses the cache
                            // again.
                            ArrayList<City> cities = gson.fromJson(s, listType);
                            if (cities != null) {
                                // The loop never breaks, so when several entries share a name the
                                // last one's id wins.
                                for (int i = 0; i < cities.size(); i++) {
                                    // city_name is the receiver of equals, so a null name throws
                                    // NullPointerException as soon as any entry is checked.
                                    if (city_name.equals(cities.get(i).getC_name())) {
                                        // Integer.parseInt throws NumberFormatException if c_id is
                                        // not a plain integer.
                                        cityID = Integer.parseInt(cities.get(i).getC_id());
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Same scan over the list from setCites, with the same last-match-wins and parsing
            // rules.
            for (int i = 0; i < cities.size(); i++) {
                if (city_name.equals(cities.get(i).getC_name())) {
                    cityID = Integer.parseInt(cities.get(i).getC_id());
                }
            }
        }
        return cityID;
    }

    public void setCites(ArrayList<City> cities) {
        // Keeps the caller's reference rather than a copy, so later edits to that list affect
        // getCityId. Passing null makes its size check throw.
        this.cities = cities;
    }

}
