/*
 * Shows the price table for one city. initView reads the c_id intent extra, asks
 * UserPriceTablePresenter for the table and shows a loading dialog. The presenter answers through
 * one of the two view callbacks: initUserPriceTable formats the values into the bound TextViews,
 * and showError reports the failure. isLoading stays set while the request is open, and back
 * ignores taps until a callback clears it. initView uses the presenter that onInitPresenters
 * created.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceTableBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserPriceTableContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserPriceTablePresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.TreeMap;

public class PriceTableActivity extends BaseActivity implements UserPriceTableContact.IUserPriceTableView {

    TextView txt_night_delivery_price;
    TextView txt_normal_price;
    TextView txt_respected_price;
    TextView txt_weight;
    TextView txt_distance;
    TextView txt_over_1_kg_price;
    TextView txt_over_1_km_price;
    TextView txt_night_price;
    TextView txt_night_start_time;
    TextView txt_night_end_time;

    private UserPriceTablePresenter presenter;

    /**
     * True from the request in initView until a result or error arrives; back does nothing while
     * it is set.
     */
    private boolean isLoading;
    private LoadingDialog loadingDialog;
    /**
     * Hour text with ":00" appended, kept in fields so the night-delivery notice can reuse it.
     */
    private String nightStartTime;
    private String nightEndTime;

    public void back(View view){
        if(isLoading){
            return;
        }
        if(FastClickUtils.isFastClick()){
            return;
        }
        this.finish();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_price_table;
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserPriceTablePresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle save) {
        // c_id goes into the request parameters unchanged. If the extra is absent, it is null and
        // is still put into the map.
        String cId = getIntent().getStringExtra("c_id");
        TreeMap<String,String> urlParams = new TreeMap<>();
        urlParams.put("c_id",cId);
        loadingDialog = new LoadingDialog(this);
        presenter.getUserPriceTable(urlParams);
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void showError(String eroor) {
        if(loadingDialog!=null){
            isLoading = false;
            loadingDialog.disMiss();
        }
        Logger.e("PRICE_TABLE",eroor);
        if(!ABCTextUtils.isTextEmpty(eroor)){
            Toast.makeText(this,eroor,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initUserPriceTable(UserPriceTableBean priceTableBean) {
        // Money fields arrive in hundredths of the shown amount. A cp_standard_money of 1250
        // divides by 100f to 12.5 and shows as 12.5元, while float concatenation turns 1200 into
        // 12.0元.
        String normalPriceString = priceTableBean.getPrice().getCp_standard_money()/100f +"元";
        txt_normal_price.setText(normalPriceString);
        String recpectedPriceString = priceTableBean.getPrice().getCp_valuable_money()/100f +"元";
        txt_respected_price.setText(recpectedPriceString);
        String weightString = priceTableBean.getPrice().getCp_weight() + "KG";
        txt_weight.setText(weightString);
        String distanceString = priceTableBean.getPrice().getCp_distance() + "KM";
        txt_distance.setText(distanceString);
        String weight1Kg = priceTableBean.getPrice().getCp_each_weight()/100f+"元";
        txt_over_1_kg_price.setText(weight1Kg);
        String distance1Km = priceTableBean.getPrice().getCp_each_distance()/100f+"元";
        txt_over_1_km_price.setText(distance1Km);
        // An hour of 22 shows as 22:00. Both night strings are set here before the notice text
        // below uses them.
        nightStartTime = priceTableBean.getPrice().getCp_night_start_time()+":00";
        txt_night_start_time.setText(nightStartTime);
        nightEndTime = priceTableBean.getPrice().getCp_night_end_time() +":00";
        txt_night_end_time.setText(nightEndTime);
        String nightPrice = priceTableBean.getPrice().getCp_night_money()/100f+"元";
        txt_night_price.setText(nightPrice);
        txt_night_delivery_price.setText("2. 夜间配送，当日 "+nightStartTime +" ~次日 "+nightEndTime +"为溢价时间。不同城市溢价标准不同，根据订单价格为准，以上仅供参考，详询闪急送客服中心。");
        // The dialog is dismissed and isLoading cleared only after every field has been filled.
        loadingDialog.disMiss();
        isLoading = false;

    }


}
