/*
 * Startup screen that decides where the app opens. initView checks five runtime permissions. When
 * all are granted, it waits one second and then either routes at once (saved city status 1) or
 * asks the presenter for the city list (status 0). Otherwise it requests the permissions, and
 * onRequestPermissionsResult repeats the same choice. The presenter answers through initCityInfo,
 * which sorts the cities. saveCityInfo then writes them as JSON to the cache on an IO thread,
 * marks the status as 1 and routes. HomeWorker picks the next screen from the stored role and
 * rider status, starts it and finishes this one.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.PermissionUtil;
import com.valvanor.JDBoltDelivery.rider.view.RiderCertificatinActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderMainActivity;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.WelcomeContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.WelcomePresenter;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WelcomeActivity extends BaseActivity implements WelcomeContact.IWelcomeView {

    /**
     * Filled by the binder from R.id.iv_invisible and set back to null when it unbinds.
     */
    ImageView iv_invisible;

    /**
     * onRequestPermissionsResult acts only on results that carry this code; any other code falls
     * to its default case.
     */
    public static final int WL_REQUEST=100;//权限请求码

    /**
     * Created in onInitPresenters. The delayed routing and the permission callback both call
     * getCityInfo on it, so it has to exist before either of them runs.
     */
    private WelcomePresenter presenter;

    /**
     * Target screen chosen by HomeWorker and started right after it is assigned.
     */
    private Intent intent;
    @Override
    public void onInitPresenters () {
        presenter =new WelcomePresenter();
        // Passes this activity, which implements the welcome view contract, to the presenter.
        presenter.init(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // The city status is 1 once a city list has been written to the cache by saveCityInfo, and
        // 0 means it still has to be fetched.
        Logger.e("SAVE_CITY",SharepreferenceUtil.getCityStatus()+"城市存储状态");

        // These five checks only log each permission's state; the decision is made by the combined
        // check that follows them.
        if (PermissionUtil.checkPermission(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
            Logger.e("WRITE_NOT","WRITE_NOT_PERMISSION");//需申请
        } else {
            Logger.e("WRITE_yes","WRITE_PERMISSION");//已有权限
        }
        if (PermissionUtil.checkPermission(WelcomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
            Logger.e("READ_NOT","READ_NOT_PERMISSION");//需申请
        } else {
            Logger.e("READ","READ_PERMISSION");//已有权限
        }
        if (PermissionUtil.checkPermission(WelcomeActivity.this,Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
            Logger.e("LOCATION_NOT","ACCESS_COARSE_LOCATION_NOT_PERMISSION");//需申请
        } else {
            Logger.e("LOCATION","ACCESS_COARSE_LOCATION_PERMISSION");//已有权限
        }
        if (PermissionUtil.checkPermission(WelcomeActivity.this,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
            Logger.e("CALL_PHONE_NOT","CALL_PHONE_NOT_PERMISSION");//需申请
        } else {
            Logger.e("CALL_PHONE","CALL_PHONE_PERMISSION");//已有权限
        }
        if (PermissionUtil.checkPermission(WelcomeActivity.this,Manifest.permission.INTERNET)!= PackageManager.PERMISSION_GRANTED) {
            Logger.e("INTERNET","INTERNET_NOT_PERMISSION");//需申请
        } else {
            Logger.e("INTERNET","INTERNET_PERMISSION");//已有权限
        }

        // All five permissions must be granted to go on. If any one is missing, the whole set,
        // plus MODIFY_AUDIO_SETTINGS, goes to the system request dialog instead.
        if(PermissionUtil.checkPermission(WelcomeActivity.this,Manifest.permission.INTERNET)== PackageManager.PERMISSION_GRANTED
                && PermissionUtil.checkPermission(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                && PermissionUtil.checkPermission(WelcomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                && PermissionUtil.checkPermission(WelcomeActivity.this,Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED
                && PermissionUtil.checkPermission(WelcomeActivity.this,Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED){

            // Both branches schedule the same check after 1000 ms, so the extras of the launch
            // intent do not change the route.
            if (getIntent().getExtras() != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The status is read when the delay ends, not when it was scheduled. A
                        // value of 1 routes at once, 0 starts the city download, which routes when
                        // it finishes, and any other value leaves the user on this screen.
                        if (SharepreferenceUtil.getCityStatus() == 1) {
                            HomeWorker();
                        }else {//首次进入
                            if (SharepreferenceUtil.getCityStatus() == 0) {
                                presenter.getCityInfo();
                            }
                        }
                    }
                }, 1000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SharepreferenceUtil.getCityStatus() == 1) {
                            HomeWorker();
                        } else {//首次进入
                            if (SharepreferenceUtil.getCityStatus() == 0) {
                                presenter.getCityInfo();
                            }
                        }
                    }
                }, 1000);
            }
        }else{
            // The order of this array fixes the indexes of grantResults checked in
            // onRequestPermissionsResult, so reordering it means changing those checks.
            ActivityCompat.requestPermissions(WelcomeActivity.this, new String[]{Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.CALL_PHONE,Manifest.permission.MODIFY_AUDIO_SETTINGS}, WL_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode){
            case WL_REQUEST:
                // grantResults is in the same order as the request array: indexes 0 to 4 are the five
                // permissions that initView requires; MODIFY_AUDIO_SETTINGS is not required.
                if(grantResults.length > 4
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED
                        && grantResults[4] == PackageManager.PERMISSION_GRANTED){//权限请求
                    // Same routing as the delayed path in initView, but without the one-second
                    // wait.
                    if (SharepreferenceUtil.getCityStatus() == 1) {
                        HomeWorker();
                    }else {//首次进入
                        if (SharepreferenceUtil.getCityStatus() == 0) {
                            presenter.getCityInfo();
                        }
                    }
                }else{
                    // On denial only this hint is shown and no new request is made.
                    Toast.makeText(this,"请在设置里赋予相应权限",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Routes by the stored role. Roles 10 and 0 open MainActivity, and role 20 opens a rider
     * screen chosen from the rider status. Afterwards this activity finishes, so Back does not
     * return to it.
     */
    private void HomeWorker() {
        switch (SharepreferenceUtil.getRole()) {
            case 10:
                Logger.e("U-ID", LoginSharePrenceUtil.getUserId()+"id号");
                    intent = new Intent(this, MainActivity.class);
                break;
            case 20:
                // The rider status is parsed from a string, so a non-numeric value throws
                // NumberFormatException here. For example, "5" and "11" open
                // RiderCertificatinActivity, while "8", "9", "10" or "12" open RiderMainActivity.
                if (Integer.parseInt(LoginSharePrenceUtil.getRiderStatus()) < 8) {
                     intent = new Intent(this, RiderCertificatinActivity.class);
                }else{
                    if(Integer.parseInt( LoginSharePrenceUtil.getRiderStatus())==11){//信息审核不通过的
                          intent = new Intent(this, RiderCertificatinActivity.class);
                    }else{
                        intent = new Intent(this, RiderMainActivity.class);
                    }
                }

                break;
            case 0:
                    Logger.e("U-ID", LoginSharePrenceUtil.getUserId()+"id号");
                    intent = new Intent(this, MainActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
        finish();
     }

    @Override
    public int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void showError(String errorMessage) {
       // An empty or missing message shows no toast.
       if (!ABCTextUtils.isTextEmpty(errorMessage)) {
           Toast.makeText(this,errorMessage, Toast.LENGTH_SHORT).show();
       }
    }

    @Override
    public void initCityInfo(CityBean cityBean) {

        // Sorts the list held by the bean in place, by first-letter abbreviation using
        // String.compareTo. That comparison is case-sensitive and puts uppercase before lowercase
        // letters.
        ArrayList<City> city_list=cityBean.getCity();
        // 根据a-z进行排序
        Collections.sort(city_list, new Comparator<City>() {

            @Override
            public int compare(City lhs, City rhs) {
                return lhs.getC_first_abbreviate().compareTo(
                        rhs.getC_first_abbreviate());
            }
        });
        saveCityInfo(city_list);
    }


    /**
     * 保存下载好的城市信息
     */

    public void saveCityInfo(ArrayList<City> city_list) {

        // list_key first collects starred copies of the hot cities, and the full sorted list is
        // appended after them. Hot cities therefore appear twice in the saved JSON: once under ☆
        // at the top and once in their letter group. For example, A (hot "2"), B (hot "1") and C
        // (hot "2") give A☆, C☆, A, B, C.
        List<City> list_key = new ArrayList<City>();// 设置热门城市
        List<City> info = new ArrayList<City>();// 创建当前集合
        info.addAll(city_list);
        for (int i = 0; i < info.size(); i++) {
            // A fresh City is built so that changing its first abbreviation to ☆ does not alter
            // the entry that stays in city_list. The copy's first abbreviation starts from
            // c_abbreviate, not from c_first_abbreviate.
            City city = new City();
            city.setC_first_abbreviate(info.get(i).getC_abbreviate());
            city.setC_abbreviate(info.get(i).getC_abbreviate());
            city.setC_area_code(info.get(i).getC_area_code());
            city.setC_hot(info.get(i).getC_hot());
            city.setC_id(info.get(i).getC_id());
            city.setC_name(info.get(i).getC_name());
            city.setC_parent_id(info.get(i).getC_parent_id());
            city.setC_phonetic(info.get(i).getC_phonetic());
            city.setC_tier(info.get(i).getC_tier());
            // Only cities whose hot flag is the string "2" are starred, and a city whose
            // abbreviation is already ☆ is skipped.
            if (city.getC_hot().equals("2") && !(city.getC_first_abbreviate().equals("☆"))) {
                city.setC_first_abbreviate("☆");
                list_key.add(city);
            }
        }
        list_key.addAll(city_list);
        final String  cityList = new Gson().toJson(list_key);
        final ACache aCache =ACache.get(IoConstants.CITY_LIST_FILE);
        // Clearing runs on the calling thread, before the write is scheduled on the IO thread.
        aCache.clear();
        // The file write runs on an IO thread, and the string returned by put1 arrives on the main
        // thread. There the status is set to 1 and routing happens, so later launches skip the
        // download only after a write has completed.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(aCache.put1(IoConstants.CITY_FILE_NAME, cityList));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())// 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())// 指定 Subscriber 的回调发生在主线程
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        Logger.e("welCALL",str);
                        SharepreferenceUtil.saveCityStatus(1);
                        HomeWorker();
                    }
                });

    }


}
