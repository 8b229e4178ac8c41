/*
 * Shows the rider's wallet amounts and controls cash withdrawal. Each onResume sends a signed
 * request carrying the rider id through RiderWalletPresenter and shows a loading dialog.
 * initRiderWalletInfo divides the amounts by 100, rounds balance, frozen and available to one
 * decimal, and enables the withdraw button only for a bound Alipay account. showError ends loading
 * and either toasts the error or offers a logout popup on a signature error.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderWalletBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderWalletContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderWalletPresenter;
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.TreeMap;

public class RiderMyWalletActivity extends BaseActivity implements RiderWalletContact.IRiderWalletView {

    Button btn_bind;
    Button btn_pick;
    AutoLinearLayout ll_root;
    TextView txt_money;
    TextView txt_frozen_money;
    TextView txt_reward_money;
    TextView txt_avilable_money;
    TextView txt_punish_money;

    private boolean isLoading;
    private LoadingDialog loadingDialog;
    private RiderWalletPresenter presenter;
    private DropRiderPop pop;
    /**
     * These hold the amounts after dividing by 100 and rounding. avilable_money decides whether
     * pick opens the withdraw screen.
     */
    private float money;
    private float frozen_money;
    private float avilable_money;

    /***
     * 申请取现
     */
    public void pick(View v) {
        // Withdrawal needs an available amount above 0. It is passed to the next screen as the
        // float extra "avilable".
        if (isLoading || FastClickUtils.isFastClick()) return;
        if (avilable_money > 0) {
            Intent i = new Intent(RiderMyWalletActivity.this, RiderPickCashActivity.class);
            i.putExtra("avilable", avilable_money);
            startActivity(i);
        } else {
            Toast.makeText(RiderMyWalletActivity.this, "可用余额必须大于0元", Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * 绑定支付宝
     */
    public void bind(View v) {
        if (isLoading || FastClickUtils.isFastClick()) return;
        startActivity(new Intent(RiderMyWalletActivity.this, RiderBindAliPayActivity.class));
    }

    /***
     * 打开收入明细
     */
    public void showIncomeDetail(View v) {
        if (isLoading || FastClickUtils.isFastClick()) return;
        startActivity(new Intent(RiderMyWalletActivity.this, RiderIncomeDetailActivity.class));
    }

    public void back(View v) {
        if (isLoading || FastClickUtils.isFastClick()) return;
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_my_wallet;
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderWalletPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        // The wallet is fetched again on every resume, so amounts update after returning from the
        // withdraw or binding screens. The request is sent before super.onResume.
        String ri_id = LoginSharePrenceUtil.getRiderId() + "";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("ri_id", ri_id);
        // Only ri_id goes into the signing call for "Rider.Wallet". sign and timestamp are added
        // from its result.
        HashMap<String, String> map = RiderSignUtil.makeSignString(RiderMyWalletActivity.this, params, "Rider.Wallet");
        params.put("sign", map.get("signString"));
        Logger.e("sign", "sign==" + params.get("sign"));
        params.put("timestamp", map.get("timestamp"));
        Logger.e("ts", "ts" + params.get("timestamp"));
        presenter.getRiderWalletBean(params);
        isLoading = true;
        loadingDialog.show();
        super.onResume();
    }

    @Override
    public void showError(String error) {
        Logger.e("RiderWallet", error);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (ABCTextUtils.isTextEmpty(error)) return;
        if (error.contains("签名错误")) {
            pop = new DropRiderPop(RiderMyWalletActivity.this, dropListener, ll_root);
            pop.show_pop();
        } else {
            Toast.makeText(RiderMyWalletActivity.this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initRiderWalletInfo(RiderWalletBean walletBean) {
        // Amounts are divided by 100, then balance and frozen are rounded half-up to one decimal.
        // For example, 12360 and 2040 become 123.6 and 20.4, so 103.2 is available; if frozen is
        // at least the balance, available is 0.
        money = walletBean.getRider().getMoney() / 100f;

        this.frozen_money = walletBean.getRider().getFreeza_money() / 100f;
        this.frozen_money = new BigDecimal(frozen_money).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        money = new BigDecimal(money).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        if (money > frozen_money) {
            avilable_money = money - frozen_money;
            avilable_money = new BigDecimal(avilable_money).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            avilable_money = 0.0f;
        }

        // The button is enabled only when is_alipay equals "1". An empty or different value
        // disables it. The background color is set only on enable.
        if (!ABCTextUtils.isTextEmpty(walletBean.getRider().getIs_alipay())) {
            //已经绑定过
            if (walletBean.getRider().getIs_alipay().equals("1")) {
                btn_pick.setEnabled(true);
                btn_pick.setBackgroundColor(Color.parseColor("#4a4b5d"));
            } else {
                //没有绑定
                btn_pick.setEnabled(false);
            }
        } else {
            btn_pick.setEnabled(false);
        }

        txt_money.setText("余额 " + money + "元");
        txt_frozen_money.setText(frozen_money + "元");
        txt_avilable_money.setText(avilable_money + "元");
        // Punish and reward amounts are shown divided by 100 without rounding.
        txt_punish_money.setText(walletBean.getRider().getPunish_money() / 100f + "元");
        txt_reward_money.setText(walletBean.getRider().getReward_money() / 100f + "元");

        // Clears loading only after every field is set, so pick, bind and back stay blocked until
        // then.
        isLoading = false;
        loadingDialog.disMiss();
    }

    /***
     * 签名错误时退出登录并关闭页面
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        // The tap is ignored while finishing, loading or on a rapid repeat. Otherwise it logs the
        // rider out, dismisses the popup and closes the wallet screen.
        @Override
        public void onClick(View v) {
            if (isFinishing() || isLoading || FastClickUtils.isFastClick())
                return;
            DropRiderLoginUtil.dropRiderLogin(RiderMyWalletActivity.this);
            pop.dismiss_pop();
            finish();
        }
    };


}
