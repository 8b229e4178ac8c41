/*
 * About screen offering a dial action, a city-list refresh and a privacy-policy page. A refresh
 * calls the presenter's getCityInfo, receives the list in initCityInfo, sorts it and hands it back
 * to saveCityInfo. Only saveCitySuccess or showError ends the loading state. isLoading therefore
 * spans two presenter round trips, and during that time it blocks back, refresh and the privacy
 * page.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserAboutUsContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserAboutUsPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.valvanor.JDBoltDelivery.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class UserAboutUsActivity extends BaseActivity implements UserAboutUsContact.IUserAboutUsView {

    private UserAboutUsPresenter presenter;

    private LoadingDialog loadingDialog;
    private boolean isLoading;

    public void back(View view){
        if(isLoading){
            return;
        }
        if(FastClickUtils.isFastClick()){
            return;
        }
        this.finish();
    }

    public void callPhone(View view){
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user. Unlike the other handlers, this one runs even while loading.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    public void refreshCityList(View view){
        if(isLoading){
            return;
        }
        if(FastClickUtils.isFastClick()){
            return;
        }
        // The dialog and flag are set after the request is issued. They are cleared later in
        // saveCitySuccess or showError, not in initCityInfo.
        presenter.getCityInfo();
        isLoading = true;
        loadingDialog.show();
    }

    public void privacyPolicy(View view){
        if(isLoading){
            return;
        }
        if(FastClickUtils.isFastClick()){
            return;
        }
        WebViewActivity.actionStart(UserAboutUsActivity.this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserAboutUsPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle save) {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void showError(String error) {
        Logger.e("ABOUT US",error);
        if(loadingDialog!=null){
            loadingDialog.disMiss();
            isLoading = false;
        }
        if(!ABCTextUtils.isTextEmpty(error)){
            Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initCityInfo(CityBean cityBean) {
        ArrayList<City> list = cityBean.getCity();
        // Sorts the list in place, ascending by each city's c_first_abbreviate using compareTo, so
        // an abbreviation A lands before B before the list is saved.
        Collections.sort(list, new Comparator<City>() {
            @Override
            public int compare(City c1, City c2) {
                return c1.getC_first_abbreviate().compareTo(c2.getC_first_abbreviate());
            }
        });
        presenter.saveCityInfo(list);
    }

    @Override
    public void saveCitySuccess(String value) {
        // The value from the presenter is placed into the toast text. The dialog stays up until
        // this point, after the sorted list has been saved.
        Toast.makeText(this,"更新城市列表"+value+"！",Toast.LENGTH_SHORT).show();
        loadingDialog.disMiss();
        isLoading = false;
    }
}
