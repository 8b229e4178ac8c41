/*
 * Shows the price breakdown for one order. initView reads the order parameters from the launching
 * Intent, puts them in a TreeMap and asks UserPriceDetailPresenter for a price. It sends a signed
 * request when a user id is stored and an unsigned one otherwise. The presenter answers through
 * initPriceInfoSign, initPriceInfoNo or showError, which hide the loading dialog and clear
 * isLoading before filling the text views or showing the message. While isLoading is true, the
 * price-table link and the back button do nothing.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceSignBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserPriceDetailContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserPriceDetailPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * ==============================
 * <p/>
 * desc: 价格明细
 * <p/>
 * ==============================
 */
public class PriceDetialActivity extends BaseActivity implements UserPriceDetailContact.IUserPriceDetailView {

    /**
     * These views are filled by the generated view binder, which can assign them because they are
     * package-private.
     */
    TextView txt_price_per_km;//距离和重量
    TextView txt_basic_money;//基础费用
    TextView txt_over_distance;//+ 超距费用
    TextView txt_over_weight;//+ 超重费用
    TextView txt_weather;//天气加价
    TextView txt_night;//夜间加价
    TextView txt_add_price;//加价费用
    TextView txt_coupon_money;//减去优惠券
    TextView txt_user_level_money;//减去vip会员折扣金额
    TextView txt_total;//订单总额
    TextView txt_price_detail;//价格表入口


    private LoadingDialog loadingDialog;
    /**
     * Order id from the Intent, kept so it can be passed on to the price table.
     */
    private String c_id;
    /**
     * True from the price request until a presenter callback, and blocks showPriceDetail and back
     * while set.
     */
    private boolean isLoading;
    private UserPriceDetailPresenter presenter;

    /*****************************************************************************************/

    @Override
    public int getContentViewId() {
        return R.layout.activity_price_detial;
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserPriceDetailPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        c_id = intent.getStringExtra("c_id");
        final String type = intent.getStringExtra("type");
        final String weight = intent.getStringExtra("weight");
        final String distance = intent.getStringExtra("distance");
        final String add_money = intent.getStringExtra("add_money");
        final String timestamp = intent.getStringExtra("timestamp");
        loadingDialog = new LoadingDialog(this);
        Logger.e("TESTST", "uid" + c_id + "type==" + type + "weight==" + weight + "distance==" + distance + "add_money" + add_money);
        // A TreeMap keeps its keys sorted, so the parameters always come out in the same key
        // order.
        TreeMap treeMap = new TreeMap();
        treeMap.put("c_id", c_id);
        treeMap.put("type", type);
        treeMap.put("weight", weight);
        treeMap.put("distance", distance);
        treeMap.put("add_money", add_money);
        // The Intent's timestamp is the appointment time. The key "timestamp" is later filled with
        // the signing time instead.
        treeMap.put("appointment_time", timestamp);

        // A positive stored user id selects the signed request path.
        if (LoginSharePrenceUtil.getUserId() > 0) {
            String u_Id = "" + LoginSharePrenceUtil.getUserId();
            boolean isCouponEnable = intent.getBooleanExtra("isCouponEnable", false);
            if (isCouponEnable) {
                // uc_id and u_id are added before makeSignString, so they are part of the map that
                // gets signed.
                treeMap.put("uc_id", intent.getStringExtra("uc_id"));
            }
            treeMap.put("u_id", u_Id);//已判断有用户id，为签名接口添加用户ID
            HashMap<String, String> map = SignUtil.makeSignString(this, treeMap, "Price.GetUserDetail");
            // sign and timestamp are added after signing, so they are not inputs to it.
            treeMap.put("sign", map.get("signString"));
            treeMap.put("timestamp", map.get("timestamp"));
            presenter.getUserPriceDetailSign(treeMap);

            isLoading = true;
            loadingDialog.show();
        } else {
            // The unsigned request carries no user id, coupon or signature.
            presenter.getUserPriceDetailNo(treeMap);
            isLoading = true;
            loadingDialog.show();
        }
    }


    public void showPriceDetail(View v) {
        // Ignored while the price is loading, or when FastClickUtils reports a fast click.
        if (!isLoading && !FastClickUtils.isFastClick()) {
            Intent intent = new Intent(this, PriceTableActivity.class);
            intent.putExtra("c_id", c_id);
            startActivity(intent);
        }

    }

    public void back(View v) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            finish();
        }
    }


    /*****************************************************************************************/

    @Override
    public void showError(String msg) {
        Logger.e("PriceDetail", msg);
        // The loading dialog is created in initView, and isLoading is reset only inside this null
        // check.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        // An empty message is only logged, not shown as a toast.
        if (!ABCTextUtils.isTextEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initPriceInfoNo(UserPriceBean userPriceBean) {
        loadingDialog.disMiss();
        isLoading = false;
        initTextViewNo(userPriceBean);
    }

    @Override
    public void initPriceInfoSign(UserPriceSignBean userPriceSignBean) {
        isLoading = false;
        loadingDialog.disMiss();
        initTextViewSign(userPriceSignBean);
    }

    private void initTextViewSign(UserPriceSignBean userPriceSignBean) {

        UserPriceSignBean.OrderPrice orderPrice = userPriceSignBean.getOrder_price();
        // The int cast drops any fraction of the distance.
        int km = (int) orderPrice.getDistance();
        txt_price_per_km.setText(km + "公里  " + userPriceSignBean.getOrder_price().getWeight() + "公斤");
        // Each amount is scaled down by a hundred for display, so 1200 shows as 12.0元.
        float basicFee = Math.round(orderPrice.getBasic_money() / 100 * 100) / (float) 100;
        txt_basic_money.setText(basicFee + "元");
        float overKmFee = Math.round(orderPrice.getOver_distance() / 100 * 100) / (float) 100;
        txt_over_distance.setText("+" + overKmFee + "元");
        float overWeightFee = Math.round(orderPrice.getOver_weight() / 100 * 100) / (float) 100;
        txt_over_weight.setText("+" + overWeightFee + "元");
        float weatherFee = Math.round(orderPrice.getWeather() / 100 * 100) / (float) 100;
        txt_weather.setText("+" + weatherFee + "元");
        float nightFee = Math.round(orderPrice.getNight() / 100 * 100) / (float) 100;
        txt_night.setText("+" + nightFee + "元");
        float addMoney = Math.round(orderPrice.getAdd_money() / 100 * 100) / (float) 100;
        txt_add_price.setText("+" + addMoney + "元");
        // The coupon and member discount are shown with a minus sign, as deductions.
        float coupon_money = Math.round(orderPrice.getCoupon_money() / 100 * 100) / (float) 100;
        txt_coupon_money.setText("-" + coupon_money + "元");
        float level_money = Math.round(orderPrice.getUser_level_money() / 100 * 100) / (float) 100;
        txt_user_level_money.setText("-" + level_money + "元");
        Logger.e("LEVLE MONEY", "levle_sign" + level_money + "元");
        // The total is shown as received and is not recomputed from the lines above.
        float totalFee = Math.round(orderPrice.getTotal() / 100 * 100) / (float) 100;
        txt_total.setText("订单总额 : " + totalFee + "元");
    }

    /**
     * Same layout as the signed version, but the unsigned bean has no coupon or member figures, so
     * both lines show -0.0元.
     */
    private void initTextViewNo(UserPriceBean userPriceBean) {
        UserPriceBean.Price price = userPriceBean.getPrice();
        int km = (int) price.getDistance();
        txt_price_per_km.setText(km + "公里  " + price.getWeight() + "公斤");
        float basicFee = Math.round(price.getBasic_money() / 100 * 100) / (float) 100;
        txt_basic_money.setText(basicFee + "元");
        float overKmFee = Math.round(price.getOver_distance() / 100 * 100) / (float) 100;
        txt_over_distance.setText("+" + overKmFee + "元");
        float overWeightFee = Math.round(price.getOver_weight() / 100 * 100) / (float) 100;
        txt_over_weight.setText("+" + overWeightFee + "元");
        float weatherFee = Math.round(price.getWeather() / 100 * 100) / (float) 100;
        txt_weather.setText("+" + weatherFee + "元");
        float nightFee = Math.round(price.getNight() / 100 * 100) / (float) 100;
        txt_night.setText("+" + nightFee + "元");
        float addMoney = Math.round(price.getAdd_money() / 100 * 100) / (float) 100;
        txt_add_price.setText("+" + addMoney + "元");
        txt_coupon_money.setText("-" + 0.0f + "元");
        txt_user_level_money.setText("-" + 0.0f + "元");
        float totalFee = Math.round(price.getTotal() / 100 * 100) / (float) 100;
        txt_total.setText("订单总额 : " + totalFee + "元");
    }
}
