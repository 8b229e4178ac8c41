/*
 * Lets a rider withdraw cash up to an available balance passed in with the Intent. On start it
 * sends a signed request for the rider's AliPay account and then shows that account. confirm
 * checks the typed amount, converts it to cents, signs it and sends the withdrawal through the
 * presenter. The presenter answers through showError, initRiderAliPayInfo or onPickCashSuccess.
 * isLoading is set when a request goes out and cleared in those callbacks; while it is set, back,
 * confirm and the re-login popup do nothing.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderAliPayInfoBean;
import com.valvanor.JDBoltDelivery.rider.bean.WithdrawDeposit;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderPickCashContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderPickCashPresenter;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RiderPickCashActivity extends BaseActivity implements RiderPickCashContact.IRiderPickCashView{

    AutoLinearLayout ll_root;
    TextView txt_account;

    EditText et_pick_money;
    TextView txt_ava;
    Button btn_confirm;

    private float avilable_money;

    private float frozen_money;
    private String money;
    private String account;
    private LoadingDialog loadingDialog;
    private DropRiderPop pop;

    private boolean isLoading;



    public void back(View view){
       if (!isLoading && !FastClickUtils.isFastClick()) {
           finish();
       }
    }

    /**
     * The checks run in this order: positive balance, non-empty input, at most one decimal digit,
     * a positive number that parses, and an amount no larger than the balance. The first check
     * that fails shows a toast and returns without sending anything.
     */
    public void confirm(View view){
        if (!isLoading && !FastClickUtils.isFastClick()) {
            money = et_pick_money.getText().toString().trim();
            if (avilable_money <= 0) {
                Toast.makeText(this, "可用余额必须大于0元", Toast.LENGTH_SHORT).show();
            return;
            }
            if (money != null && !ABCTextUtils.isTextEmpty(money)) {
             //判断小数点后不能超过一位
                if (money.contains(".") && (money.substring(money.indexOf("."), money.length() - 1).length() > 1)) {
                    Toast.makeText(this, "提现金额单位必须大于角", Toast.LENGTH_SHORT).show();
                return;
                 }
                 float amount;
                 try {
                     amount = Float.parseFloat(money);
                 } catch (NumberFormatException e) {
                     // Text that doesn't parse becomes 0, and the next check rejects it. An input
                     // of "NaN" is rejected there too, because !(NaN > 0) is true.
                     amount = 0;
                 }
                 if (!(amount > 0)) {
                    Toast.makeText(this, "提现金额必须大于0元", Toast.LENGTH_SHORT).show();
                return;
                 }
                 // This second parse cannot throw, because execution only gets here if the first
                 // parse succeeded.
                 if (Float.parseFloat(money) > avilable_money) {
                    Toast.makeText(this, "可用余额必须大于提现金额", Toast.LENGTH_SHORT).show();
                return;
                 }
                // The TreeMap keeps its keys sorted. Only ri_id and money are in it when the
                // signature is computed, and sign and timestamp are added afterwards, so they are
                // not signed. For the input "12.3", money is sent as Math.round(12.3 * 100) = 1230
                // cents.
                TreeMap<String, String> params = new TreeMap<>();
                params.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
                //转为分单位
                params.put("money", "" + Math.round(Double.parseDouble(money) * 100));
                //计算签名
                HashMap<String, String> signMap = RiderSignUtil.makeSignString(this, params, "Rider.WithdrawDeposit");
                params.put("sign", signMap.get("signString"));
                params.put("timestamp", signMap.get("timestamp"));
            
                presenter.riderPickCash(params);
                isLoading = true;
                loadingDialog.show();
            } else {
               Toast.makeText(this, "请输入提现金额，再点击提现", Toast.LENGTH_SHORT).show();
            }
            
            
            
        }
        
    }

    /**
     * Returns false for null or whitespace-only input without compiling the pattern. Otherwise the
     * whole string has to match the regex.
     */
    private static boolean isMatch(String regex, String orginal) {
        if (orginal == null || orginal.trim().equals("")) {
            return false;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(orginal);
        return matcher.matches();
    }

    /**
     * Counts matches that don't overlap: each search starts just after the previous match. For
     * example, count("1.2.3", ".") is 2 and count("aaaa", "aa") is 2.
     */
    public int count(String str1, String str2) {
        int counter = 0;
        int index;
        int str2Length = str2.length();
        for( int i = 0; (index = str1.indexOf(str2, i)) >= 0; i = index + str2Length)
        {
          counter++;
        }
        return counter;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_pick_cash;
    }

    private RiderPickCashPresenter presenter;
    @Override
    public void onInitPresenters() {
        // initView calls this presenter, so onInitPresenters has to run first.
        presenter = new RiderPickCashPresenter();
        presenter.init(this);
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);

        // If the extra is missing the balance is 0, and confirm then refuses every withdrawal with
        // the balance toast.
        avilable_money = getIntent().getFloatExtra("avilable", 0);
        txt_ava.setText("可用余额 : " + avilable_money + "元");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
        //计算签名
        HashMap<String, String> signMap = RiderSignUtil.makeSignString(this, params, "Rider.GetAliPayInfo");
        params.put("sign", signMap.get("signString"));
        params.put("timestamp", signMap.get("timestamp"));

        presenter.getRiderAliPayInfo(params);
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void showError(String e) {
        Logger.e("RiderPickCash", e);
        // isLoading is cleared only inside this null check.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(e)) {
            // If the message contains the signature-error text, the re-login popup opens anchored
            // to ll_root instead of a toast. An empty message shows nothing.
            if (e.contains("签名错误")) {
                pop = new DropRiderPop(this,dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
            }
            
        }
        
        
    }

    @Override
    public void onPickCashSuccess(WithdrawDeposit withdrawDeposit) {
        // getDeposit has to return an integer string, or Integer.parseInt throws. A value above 0
        // counts as success and closes the screen. A value of 0 or less keeps the screen open so
        // the rider can retry.
        if (Integer.parseInt(withdrawDeposit.getDeposit()) > 0) {
            Toast.makeText(this, "申请提现成功", Toast.LENGTH_LONG).show();
            isLoading = false;
            loadingDialog.disMiss();
            finish();
        } else {
            Toast.makeText(this, "申请提现失败，请重试", Toast.LENGTH_SHORT).show();
            isLoading = false;
            loadingDialog.disMiss();
        }






    }

    //跳转到登录页面
    private View.OnClickListener dropListener=new View.OnClickListener() {
        // pop is assigned in showError before the popup is shown, so it is already set by the time
        // this listener can run.
        @Override
        public void onClick(View v) {
            if (!isFinishing() && !isLoading) {
                if (!FastClickUtils.isFastClick()) {
                    DropRiderLoginUtil.dropRiderLogin(RiderPickCashActivity.this);
                    pop.dismiss_pop();
                    finish();
                }
            }
        }
    };

    @Override
    public void initRiderAliPayInfo(RiderAliPayInfoBean riderAliPayInfoBean) {
        isLoading = false;
        loadingDialog.disMiss();
        Logger.e("ALIinfo", riderAliPayInfoBean.getRider().getAccount());
        account = riderAliPayInfoBean.getRider().getAccount();
        txt_account.setText(account);
    }
}
