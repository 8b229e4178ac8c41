/*
 * Runs the first step of changing the bound phone number. It reads the current number for the role
 * given in the intent, lets the user request an SMS code to that number, and then submits the
 * code. Requests go through UserCertificationPhonePresenter, which reports back through the view
 * callbacks. Each request sets isLoading and shows loadingDialog, and each callback clears them. A
 * positive sms value in either verification result opens UserBindPhoneActivity with the same role
 * and closes this screen.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderUpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.UpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserCertificationPhoneContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserCertificationPhonePresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * 功能：更换手机号第一步，认证当前绑定的手机号（发送验证码并验证），
 * 通过后进入绑定新手机号界面。用户和骑手共用，intent 的 "role" 为 "user" 或 "rider"。
 */
public class UserCertificationPhoneActivity extends BaseActivity implements UserCertificationPhoneContact.IUserCertificationPhoneView {

    /**
     * 当前绑定的手机号
     */
    TextView txt_phone_certification;
    /**
     * 验证码输入框
     */
    EditText et_code_certification;

    private UserCertificationPhonePresenter presenter;
    /**
     * view加载等待框
     */
    private LoadingDialog loadingDialog;
    /**
     * 避免view卡顿，防止频繁点击
     */
    private boolean isLoading;
    /**
     * "user" 用户，"rider" 骑手
     */
    private String role;
    private String phone;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_certification_phone;
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserCertificationPhonePresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Any role other than "rider", including a missing extra, falls back to the user's login
        // info.
        role = getIntent().getStringExtra("role");
        if ("rider".equals(role)) {
            phone = LoginSharePrenceUtil.getRiderLoginInfo().getRi_phone();
        } else {
            phone = LoginSharePrenceUtil.getUserLoginInfo().getU_phone();
        }
        txt_phone_certification.setText(phone);
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * 向当前绑定的手机号发送验证码
     */
    public void sendCode(View view) {
        // isLoading blocks a second request while one is still pending; only showError or a
        // success callback clears it.
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        presenter.sendCode(phone);
        isLoading = true;
        loadingDialog.show();
    }

    /**
     * 验证验证码，用户和骑手各用自己的接口
     */
    public void next(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        String code = et_code_certification.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A TreeMap keeps the entries in key order, e.g. code, phone, ri_id for a rider or code,
        // phone, u_id for a user.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("code", code);
        if ("rider".equals(role)) {
            // The rider path signs with "Rider.CheckPhone", then puts sign and timestamp into the
            // same map and sends the whole map.
            map.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
            HashMap<String, String> sign = RiderSignUtil.makeSignString(this, map, "Rider.CheckPhone");
            map.put("sign", sign.get("signString"));
            map.put("timestamp", sign.get("timestamp"));
            presenter.verifyRiderPhone(map);
        } else {
            // The user path signs the same fields with "User.VerifySmsCode" but passes them to
            // verifySms as separate arguments, so the map itself is not sent.
            String u_id = "" + LoginSharePrenceUtil.getUserId();
            map.put("u_id", u_id);
            HashMap<String, String> sign = SignUtil.makeSignString(this, map, "User.VerifySmsCode");
            presenter.verifySms(phone, u_id, code, sign.get("signString"), sign.get("timestamp"));
        }
        // Set only after a request has started; the empty-code check above returns without
        // changing isLoading.
        isLoading = true;
        loadingDialog.show();
    }

    public void back(View view) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        Logger.e("CertificationPhone", msg);
        // When loadingDialog is null, isLoading is left unchanged and only the toast is shown.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void sendCodeSuccess(CodeBean codeBean) {
        loadingDialog.disMiss();
        isLoading = false;
        Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void verifyCodeSuccess(UpdatePhoneResultInfo updatePhoneResultData) {
        onVerified(updatePhoneResultData.getSms());
    }

    @Override
    public void onVerifyRiderSuccess(RiderUpdatePhoneResultInfo riderUpdatePhoneResultData) {
        onVerified(riderUpdatePhoneResultData.getSms());
    }

    /**
     * sms 大于 0 表示验证码正确，进入绑定新手机号界面（带上 role）
     */
    private void onVerified(int sms) {
        loadingDialog.disMiss();
        isLoading = false;
        // Example: sms 1 opens the bind screen, while sms 0 or a negative value keeps the user
        // here with the error toast so they can retry.
        if (sms > 0) {
            Intent intent = new Intent(this, UserBindPhoneActivity.class);
            intent.putExtra("role", role);
            startActivity(intent);
            // finish removes this step from the back stack, so pressing back on the bind screen
            // does not return to the code check.
            finish();
        } else {
            Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
        }
    }
}
