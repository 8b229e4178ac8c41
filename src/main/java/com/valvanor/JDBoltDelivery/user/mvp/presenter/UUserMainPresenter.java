/*
 * Runs the user main screen: each request method passes an observable from UserMainModel to the
 * inherited toSubscribe, along with a NetSubscriber built from this presenter and a
 * NetInterfaceConstant request id. Results come back through onNext, which chooses the view
 * callback by the result's runtime class, and failures come back through onError. init must run
 * before anything else, because every request and callback uses the view and model it sets. The
 * presenter also scatters random rider markers on a Baidu map, caches the city list as JSON with
 * starred hot cities in front, looks up city ids, and routes riders by status.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.rider.bean.RiderBean;
import com.valvanor.JDBoltDelivery.rider.view.RiderCertificatinActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderMainActivity;
import com.valvanor.JDBoltDelivery.user.bean.AccountPayResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.GoodsLabelBean;
import com.valvanor.JDBoltDelivery.user.bean.OrderResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.PriceBean;
import com.valvanor.JDBoltDelivery.user.bean.UserBean;
import com.valvanor.JDBoltDelivery.user.bean.UserMainIndexBean;
import com.valvanor.JDBoltDelivery.user.bean.UserMainRiderLocationBean;
import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserMainContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserMainModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import java.util.ArrayList;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户主界面presenter
 */
public class UUserMainPresenter extends BasePresenter implements UserMainContact.IUserMainPresenter {

    /**
     * Set only by init; every callback below calls into it, so a callback that arrives before init
     * throws NullPointerException.
     */
    UserMainContact.IUserMainView userMainView ;
    UserMainContact.IUserMainModel model ;
    /**
     * The list that getCityId searches; it is replaced by saveCityInfo or saveCitys and stays
     * empty until one of them runs.
     */
    ArrayList<City> citys = new ArrayList<>() ;
    String cityData ="" ;


    /**
     * The cast throws ClassCastException if the view does not implement IUserMainView, and each
     * call builds a fresh UserMainModel.
     */
    @Override
    public void init(IBaseView baseView) {
        userMainView = (UserMainContact.IUserMainView) baseView ;
        model = new UserMainModel() ;
    }

    @Override
    public void getRiderLocation(String lat, String lng) {
        // Every request below follows this pattern. The type argument UserMainRiderLocationBean
        // does not pick the view callback, because onNext tests the runtime class of whatever
        // arrives.
        toSubscribe(model.getRiderLocation(lat,lng),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.GET_RIDER_LOCATION));
    }

    @Override
    public void getCityInfo() {
        toSubscribe(model.getCityInfo(),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.GET_CITY_INFO));
    }

    @Override
    public void getGoodsLabel(String page, String page_size) {
        toSubscribe(model.getGoodsLabel(page,page_size),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.GET_GOODS_LABEL));
    }

    @Override
    public void getCityPrice(TreeMap<String, String> params) {
        toSubscribe(model.getPriceInfo(params),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.GET_CITY_PRICE));
    }

    @Override
    public void getCodeInfo(String tel) {
        toSubscribe(model.getCodeInfo(tel),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.GET_CODE_INFO));
    }

    @Override
    public void userLogin(String phone, String code, String c_id, String platform, String login_model, String login_version) {
        toSubscribe(model.userLogin(phone,code,c_id,platform,login_model,login_version),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.USER_LOGIN));
    }

    @Override
    public void createOrder(TreeMap<String, String> map) {
        toSubscribe(model.createOrder(map),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.CREATE_ORDER));

    }

    @Override
    public void getUserWalletInfo(String u_id, String sign, String timestamp) {
        toSubscribe(model.getUserWalletInfo(u_id,sign,timestamp),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.GET_USER_WALLET_INFO));
    }

    @Override
    public void userAccountPay(String u_id, String code, String sign, String timestamp) {
        toSubscribe(model.userAccountPay(u_id,code,sign,timestamp),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.USER_ACCOUNT_PAY));
    }

    @Override
    public void getAliPayInfo(TreeMap<String, String> map) {
        toSubscribe(model.getAliPayInfo(map),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.GET_ALI_PAY_CONTENT));
    }

    @Override
    public void getWXPayInfo(TreeMap<String, String> map) {
        toSubscribe(model.getWXPayInfo(map),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.GET_WX_PAY_INFO));
    }

    @Override
    public void getUserMainIndex(TreeMap<String, String> map) {
        toSubscribe(model.getUserMainIndex(map),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.GET_USER_INDEX));
    }

    @Override
    public void riderLogin(TreeMap<String, String> map) {
        toSubscribe(model.riderLogin(map),new NetSubscriber<UserMainRiderLocationBean>(this,NetInterfaceConstant.RIDER_LOGIN));
    }

    /**
     * The checks are independent ifs rather than else-ifs, so each matching class gets its
     * callback. A result of any class not listed here is dropped silently.
     */
    @Override
    public void onNext(Object data) {
        if (data instanceof UserMainIndexBean){
            userMainView.initUserIndex((UserMainIndexBean) data);
        }
        if (data instanceof UserMainRiderLocationBean){
            userMainView.initRiderLocation((UserMainRiderLocationBean) data);
        }
        if (data instanceof CityBean){
            userMainView.initCityInfo((CityBean) data);
        }
        if (data instanceof GoodsLabelBean){
            userMainView.initGoodInfo((GoodsLabelBean) data);
        }
        if (data instanceof PriceBean){
            userMainView.initPriceInfo((PriceBean) data);
        }
        if (data instanceof CodeBean){
            userMainView.initCodeInfo((CodeBean) data);
        }
        if (data instanceof UserBean){
            userMainView.OnloginSuccess((UserBean) data);
        }
        if (data instanceof OrderResultInfo){
            userMainView.OnOrderCreate((OrderResultInfo) data);
        }
        if (data instanceof UserWalletBean){
            userMainView.OngetUserWallet((UserWalletBean)data);
        }
        if (data instanceof AccountPayResultInfo){
            userMainView.OnUserAccountPaySucess((AccountPayResultInfo) data);
        }
        if (data instanceof AliPayBean){
            userMainView.initAliPayInfo((AliPayBean) data);
        }
        if (data instanceof WXPayBean){
            userMainView.initWXPayInfo((WXPayBean) data);
        }
        if (data instanceof RiderBean){
            userMainView.onRiderLoginSuccess((RiderBean)data);
        }

    }

    /**
     * The request id is ignored, so the view gets the same message whichever call failed.
     */
    @Override
    public void onError(String data, int id) {
        userMainView.showError(data);
    }
    /**
     * 初始化骑手位置
     * @param minLat  最小纬度
     * @param maxLat  最大纬度
     * @param minLng  最小经度
     * @param maxLng  最大经度
     * @param riderSize  随机数量
     */
    public void initRiderLocation(String minLat, String maxLat, String minLng, String maxLng, String riderSize, BaiduMap mBaiduMap){
        // All five strings are parsed before any marker is drawn, so a malformed value throws
        // NumberFormatException and adds nothing to the map.
        double minLatitude = Double.parseDouble(minLat) ;
        double maxLatitude = Double.parseDouble(maxLat) ;
        double minLongitude = Double.parseDouble(minLng) ;
        double maxLongitude = Double.parseDouble(maxLng) ;
        int riderCount = Integer.parseInt(riderSize) ;
        // A count of zero or less skips the loop and adds no markers.
        for (int i = 0; i < riderCount; i++) {
            double random = Math.random() ;
            double latitudeRange = maxLatitude - minLatitude ;
            // Longitude uses its own random draw, so the two coordinates vary independently within
            // the box. With bounds 120 and 121 and a draw of 0.6, it becomes 120.4.
            double longitude = maxLongitude - Math.random() * (maxLongitude - minLongitude) ;
            // Math.random is in [0,1), so the latitude lands in (minLat, maxLat]: for example, min
            // 30, max 31 and random 0.25 give 31 − 0.25 × 1 = 30.75.
            LatLng point = new LatLng(maxLatitude - random * latitudeRange, longitude);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.rider_main);
            // Each marker is a separate overlay on the given map, and this method never removes
            // earlier ones.
            mBaiduMap.addOverlay(new MarkerOptions().position(point).icon(bitmap));
        }
    }

    /**
     * 保存城市信息
     * @param citys
     */
    public void saveCityInfo(final ArrayList<City> citys) {
        // The caller's list itself becomes the lookup list for getCityId.
        this.citys = citys ;
        ArrayList<City> cityArrayList = new ArrayList<>() ;
        ArrayList<City> citysArrayList = new ArrayList<>() ;
        citysArrayList.addAll(citys);
        for (int i = 0; i < citysArrayList.size(); i++) {
            // Each city is copied field by field, but the copy's first abbreviation is taken from
            // c_abbreviate, so the star below only ever changes the copy.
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
            // Only cities whose c_hot is "2" get a starred copy, and a null c_hot throws
            // NullPointerException here.
            if (city.getC_hot().equals("2") && !city.getC_first_abbreviate().equals("☆")) {
                city.setC_first_abbreviate("☆");
                cityArrayList.add(city);
            }
        }

        // The full list follows the starred copies, so hot cities appear twice. For example,
        // [A(hot "2"), B(hot "1")] is stored as [A with "☆", A, B].
        cityArrayList.addAll(this.citys) ;
        Gson gson = new Gson() ;
        // The JSON is built on the calling thread, and only the cache write runs on the io
        // scheduler.
        final String cityString = gson.toJson(cityArrayList) ;
        final ACache aCache = ACache.get(IoConstants.CITY_LIST_FILE) ;

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                aCache.put(IoConstants.CITY_FILE_NAME,cityString) ;
                subscriber.onNext(cityString);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String getString) {
                        // This runs on the main thread only after the write has returned, so
                        // status 1 is saved only once the JSON is in the cache.
                        SharepreferenceUtil.saveCityStatus(1);
                    }
                });


    }

    /**
     * 读取城市缓存
     * @return
     */
    public String readCityInfo(){
        return cityData ;
    }

    /**
     * 保存城市列表
     */
    public void saveCitys(ArrayList<City> citys){
        // Replaces the lookup list without touching the cache.
        this.citys = citys ;

    }

    /**
     * 获取城市id
     * @param city_name 城市名
     * @return city_id
     */
    public int getCityId(String city_name){
        // A null name returns -1 without scanning.
        if (city_name == null){
            return  -1 ;
        }

        int city_id = -1 ;
        // The scan has no break, so when two entries share a name the last one's id wins. Any
        // match whose c_id is not numeric throws NumberFormatException, and no match leaves -1.
        for (int i = 0; i < citys.size(); i++) {
            if (city_name.equals(citys.get(i).getC_name())){
                city_id =  Integer.parseInt(citys.get(i).getC_id()) ;
            }
        }
        return city_id ;

    }


    /**
     * Statuses "1"–"7" and "11" open the certification screen, and "8"–"10" open the rider main
     * screen. Each passes the same number as the int extra "status". Any other value does nothing
     * and leaves this activity open. A null ri_status throws NullPointerException in the switch.
     */
    public void riderTurnSwitch(Activity activity,String ri_status){

        switch (ri_status){
            case "1" :
                Intent riderCertification1 = new Intent(activity, RiderCertificatinActivity.class) ;
                riderCertification1.putExtra("status",1) ;
                activity.startActivity(riderCertification1);
                // Finishing right after the start takes this screen off the back stack, so Back
                // from the rider screen does not come back here.
                activity.finish() ;
                break ;
            case "2" :
                Intent riderCertification2 = new Intent(activity, RiderCertificatinActivity.class) ;
                riderCertification2.putExtra("status",2) ;
                activity.startActivity(riderCertification2);
                activity.finish() ;
                break ;
            case "3" :
                Intent riderCertification3 = new Intent(activity, RiderCertificatinActivity.class) ;
                riderCertification3.putExtra("status",3) ;
                activity.startActivity(riderCertification3);
                activity.finish() ;
                break ;
            case "4" :
                Intent riderCertification4 = new Intent(activity, RiderCertificatinActivity.class) ;
                riderCertification4.putExtra("status",4) ;
                activity.startActivity(riderCertification4);
                activity.finish() ;
                break ;
            case "5" :
                Intent riderCertification5 = new Intent(activity, RiderCertificatinActivity.class) ;
                riderCertification5.putExtra("status",5) ;
                activity.startActivity(riderCertification5);
                activity.finish() ;
                break ;
            case "6" :
                Intent riderCertification6 = new Intent(activity, RiderCertificatinActivity.class) ;
                riderCertification6.putExtra("status",6) ;
                activity.startActivity(riderCertification6);
                activity.finish() ;
                break ;
            case "7" :
                Intent riderCertification7 = new Intent(activity, RiderCertificatinActivity.class) ;
                riderCertification7.putExtra("status",7) ;
                activity.startActivity(riderCertification7);
                activity.finish() ;
                break ;
            case "8" :
                Intent riderMainActivity1= new Intent(activity, RiderMainActivity.class) ;
                riderMainActivity1.putExtra("status",8) ;
                activity.startActivity(riderMainActivity1);
                activity.finish() ;
                break ;
            case "9" :
                Intent riderMainActivity2= new Intent(activity, RiderMainActivity.class) ;
                riderMainActivity2.putExtra("status",9) ;
                activity.startActivity(riderMainActivity2);
                activity.finish() ;
                break ;
            case "10" :
                Intent riderMainActivity3= new Intent(activity, RiderMainActivity.class) ;
                riderMainActivity3.putExtra("status",10) ;
                activity.startActivity(riderMainActivity3);
                activity.finish() ;
                break ;
            case "11" :
                Intent riderCertification11 = new Intent(activity, RiderCertificatinActivity.class) ;
                riderCertification11.putExtra("status",11) ;
                activity.startActivity(riderCertification11);
                activity.finish() ;
                break ;
        }

    }
}
