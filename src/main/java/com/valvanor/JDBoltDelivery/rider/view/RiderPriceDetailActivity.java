/*
 * Shows a rider the price breakdown of one order, identified by the "code" extra. initView hides
 * the detail text and the coupon row, sends a signed "RiderOrder.GetPriceDetail" request through
 * the presenter and shows a loading dialog. The presenter answers through one of two methods.
 * initPriceDetail fills in the rows in yuan. showError shows the message as a toast, or, on a
 * signature error, opens a popup that logs the rider out. isLoading stays set while the request is
 * pending and blocks both back and the popup's click.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPriceBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderPriceDetailContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderPriceDetailPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.TreeMap;

public class RiderPriceDetailActivity extends BaseActivity  implements RiderPriceDetailContact.IRiderPriceDetailView {
    TextView txt_price_per_km;
    TextView txt_basic_money;
    TextView txt_over_distance;
    TextView txt_over_weight;
    TextView txt_weather;
    TextView txt_night;
    TextView txt_add_price;
    TextView txt_coupon_money;
    TextView txt_user_level_money;
    TextView txt_total;
    AutoLinearLayout ll_root;
    TextView txt_price_detail;
    AutoLinearLayout ll_coupon;

    private String code;

    private LoadingDialog loadingDialog;
    private DropRiderPop pop;

    private boolean isLoading;

    @Override
    public int getContentViewId() {
        return R.layout.activity_price_detial;
    }

    private RiderPriceDetailPresenter presenter;
    @Override
    public void onInitPresenters() {
        presenter = new RiderPriceDetailPresenter();
        presenter.init(this);
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        code = getIntent().getStringExtra("code");
        txt_price_detail.setVisibility(View.GONE);
        ll_coupon.setVisibility(View.GONE);
        // ri_id and code are signed first, and sign and timestamp are added only afterwards, so
        // the signature does not cover them.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
        params.put("code", code);
        //计算签名
        HashMap<String, String> signMap = RiderSignUtil.makeSignString(this, params, "RiderOrder.GetPriceDetail");
        params.put("sign", signMap.get("signString"));
        params.put("timestamp", signMap.get("timestamp"));
        
        presenter.getRiderPriceDetail(params);
        
        isLoading = true;
        loadingDialog.show();
        
    }

    @Override
    public void showError(String e) {
        Logger.e("RiderPriceDetail", e);
        // isLoading is cleared only when the dialog exists.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(e)) {
            if (e.contains("签名错误")) {
                pop = new DropRiderPop(this,dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
            }

        }
        
    }

    @Override
    public void initPriceDetail(RiderPriceBean riderPriceBean) {

        RiderPriceBean.OrderPrice orderPrice = riderPriceBean.getPrice();
        txt_price_per_km.setText(orderPrice.getGive_distance() + "公里" + "  " +riderPriceBean.getPrice().getWeight()+ "公斤");
        //分转为元，保留两位小数
        txt_basic_money.setText(Math.round(orderPrice.getBasic_money() / 100f * 100f) / 100f + "元");
        txt_over_distance.setText("" + Math.round(orderPrice.getOver_distance() / 100f * 100f) / 100f + "元");
        txt_over_weight.setText("" + Math.round(orderPrice.getOver_weight() / 100f * 100f) / 100f + "元");
        txt_weather.setText("" + Math.round(orderPrice.getWeather() / 100f * 100f) / 100f + "元");
        txt_night.setText("" + Math.round(orderPrice.getNight() / 100f * 100f) / 100f + "元");
        txt_add_price.setText("" + Math.round(orderPrice.getAdd_money() / 100f * 100f) / 100f + "元");
        // The coupon amount is never displayed (its row is hidden in initView), but it is added
        // back onto the total.
        float afterCoupon = Math.round(orderPrice.getCoupon_money() / 100f * 100f) / 100f;
        txt_user_level_money.setText("" + Math.round(orderPrice.getUser_level_money() / 100f * 100f) / 100f + "元");
        // With a total of 2000 and a coupon of 300 cents this gives 20.0 + 3.0 = 23.0, shown as
        // "订单总额 : 23.0元".
        float total = Math.round(orderPrice.getTotal() / 100f * 100f) / 100f + afterCoupon;
        txt_total.setText("订单总额 : " + total + "元");
 
        // The loading state is cleared only after all the rows have been filled in.
        isLoading = false;
        loadingDialog.disMiss();
    }

    public void back(View view) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            finish();
        }
    }
    //跳转到登录页面
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // pop is created in showError just before this popup appears. The steps run in this
            // order: log the rider out, close the popup, finish the screen.
            if (!isFinishing() && !isLoading) {
                if (!FastClickUtils.isFastClick()) {
                    DropRiderLoginUtil.dropRiderLogin(RiderPriceDetailActivity.this);
                    pop.dismiss_pop();
                    finish();
                }
            }
        }
    };
}
