/*
 * Shows the logged-in user's wallet balance and coupon count, and opens the recharge, transaction
 * details and coupon screens. initView reads the city id from the starting intent. onResume signs
 * a wallet request, asks UserWalletPresenter for the data and shows a loading dialog; the
 * presenter answers through initUserWallet or showError. While isLoading is set, every button
 * handler returns at once.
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
import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserWalletContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserWalletPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.HashMap;
import java.util.TreeMap;

public class UserMyWalletActivity extends BaseActivity implements UserWalletContact.IUserWalletView{
    TextView txt_user_account;
    TextView txt_coupon_num;
    TextView txt_recharge_account_money;
    private LoadingDialog loadingDialog;
    private boolean isLoading;
    private String c_id;
    /**
     * True when no city extra arrived; recharge is then refused with a toast instead of being
     * opened.
     */
    private boolean isNoCity;

    public void intoRechargeActivity(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        if (isNoCity){
            Toast.makeText(UserMyWalletActivity.this, "获取定位城市失败，请返回首页尝试重新定位", Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(UserMyWalletActivity.this,UserRechargeAccountActivity.class);
            // The city id is passed on under the same "city" key this activity read it from.
            intent.putExtra("city",c_id);
            startActivity(intent);
        }
    }

    public void intoTranscationDetailsActivity(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        Intent intent = new Intent(UserMyWalletActivity.this,UserTransactiondetailsActivity.class);
        startActivity(intent);
    }

    public void intoUserCouponActivity(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        Intent intent = new Intent(UserMyWalletActivity.this,UserCouponActivity.class);
        startActivity(intent);
    }

    public void closeWallet(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        finish();
    }
    private UserWalletPresenter presenter;
    @Override
    public void onInitPresenters() {
        presenter =new UserWalletPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle bundle) {
       c_id = getIntent().getStringExtra("city");
        if(ABCTextUtils.isTextEmpty(c_id)){
            Logger.e("C_iD","C_ID====NULL");
            isNoCity = true;
        }else {
            Logger.e("C_iD",c_id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String uid = LoginSharePrenceUtil.getUserId()+"";
        TreeMap<String,String> map = new TreeMap<>();
        map.put("u_id",uid);
        HashMap<String,String> map1 = SignUtil.makeSignString(UserMyWalletActivity.this,map,"User.Wallet");
        // Runs on every resume, so returning from recharge or another screen refreshes the
        // balance; presenter must already exist from onInitPresenters.
        presenter.getUserWalletInfo(uid,map1.get("signString"),map1.get("timestamp"));
        // A dialog left from an earlier resume is dismissed before a new one replaces it, so only
        // one stays on screen.
        if (loadingDialog!=null){
            loadingDialog.disMiss();
        }
        loadingDialog =new LoadingDialog(UserMyWalletActivity.this);
        isLoading =true;
        loadingDialog.show();

    }

    @Override
    public void showError(String msg) {
        Logger.e("UserMyWalletActivity",msg);
        if (loadingDialog!=null){
            loadingDialog.disMiss();
            isLoading =false;
        }
        if (!ABCTextUtils.isTextEmpty(msg))
            Toast.makeText(UserMyWalletActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initUserWallet(UserWalletBean userWallet) {
        // The money string is parsed and divided by 100, so "1250" gives 12.5 and the balance text
        // "12.5"; a non-numeric string makes parseFloat throw.
        float money = Float.parseFloat(userWallet.getMoney())/100;
        txt_coupon_num.setText(userWallet.getCoupon_count()+" 张 ");
        txt_user_account.setText(money+"");
        isLoading =false;
        loadingDialog.disMiss();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_my_wallet;
    }
}
