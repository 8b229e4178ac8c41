/*
 * Lets a logged-in user or rider replace their phone number. sendCode asks the presenter to send a
 * code to the typed number. bindPhone builds a signed request and submits it, and the presenter
 * answers through the view callbacks below. The isLoading flag is set after each request and
 * cleared in showError, sendCodeSuccess or onBound; together with FastClickUtils it makes every
 * button handler, including back, return early while a request is pending. The role extra selects
 * the rider path only when it equals "rider", and any other value, including a missing extra,
 * takes the user path.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.bean.RiderBindPhoneResultInfo;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.EditPhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.User;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserBindPhoneContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserBindPhonePresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * 功能：更换手机号第二步，旧手机号认证通过后绑定新手机号（发送验证码到新手机号并提交），
 * 成功后保存新手机号。用户和骑手共用，intent 的 "role" 为 "user" 或 "rider"。
 */
public class UserBindPhoneActivity extends BaseActivity implements UserBindPhoneContact.IUserBindPhoneView {

    /**
     * 新手机号输入框
     */
    EditText et_phone_bind_phone;
    /**
     * 验证码输入框
     */
    EditText et_code_bind_phone;

    /**
     * Both sendCode and bindPhone call into this presenter, which onInitPresenters creates and
     * attaches to this view.
     */
    private UserBindPhonePresenter presenter;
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
    /**
     * 提交绑定的新手机号
     */
    private String newPhone;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_bind_phone;
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserBindPhonePresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The role may be null; the later comparison uses "rider".equals(role), so a null role
        // falls through to the user branch.
        role = getIntent().getStringExtra("role");
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * 向新手机号发送验证码
     */
    public void sendCode(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        String phone = et_phone_bind_phone.getText().toString().trim();
        // Only the length is checked, after trimming: a 10- or 12-character entry shows the toast,
        // but the characters themselves are not checked to be digits.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.sendCode(phone);
        // The flag stays set until sendCodeSuccess or showError clears it.
        isLoading = true;
        loadingDialog.show();
    }

    /**
     * 提交新手机号和验证码，用户和骑手各用自己的接口
     */
    public void bindPhone(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        // The number is kept in a field so that the success callbacks save the number that was
        // submitted, even if the text box is edited afterwards.
        newPhone = et_phone_bind_phone.getText().toString().trim();
        String code = et_code_bind_phone.getText().toString().trim();
        if (newPhone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A TreeMap iterates its keys in sorted order, for example code, phone, ri_id, so the
        // signing utilities see the same order no matter how the keys were inserted.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", newPhone);
        map.put("code", code);
        if ("rider".equals(role)) {
            map.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
            // The signature is computed before sign and timestamp are added, so it covers phone,
            // code and ri_id. All five entries are then sent as one map.
            HashMap<String, String> sign = RiderSignUtil.makeSignString(this, map, "Rider.ChangePhone");
            map.put("sign", sign.get("signString"));
            map.put("timestamp", sign.get("timestamp"));
            presenter.riderBindPhone(map);
        } else {
            // Concatenating with an empty string turns the numeric id into its decimal text. In
            // this branch the map is used only for signing, and the presenter receives the values
            // as separate arguments.
            String u_id = "" + LoginSharePrenceUtil.getUserId();
            map.put("u_id", u_id);
            HashMap<String, String> sign = SignUtil.makeSignString(this, map, "User.EditPhone");
            presenter.editPhone(newPhone, u_id, code, sign.get("signString"), sign.get("timestamp"));
        }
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
        Logger.e("BindPhone", msg);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        // Empty messages are logged but not shown as a toast.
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

    /**
     * 用户绑定成功：保存新手机号，个人信息界面回来时显示
     */
    @Override
    public void editPhoneSuccess(EditPhoneResultInfo editPhoneBean) {
        // Both the stored login object and the separate phone entry are updated, so either one
        // returns the new number when it is read.
        User user = LoginSharePrenceUtil.getUserLoginInfo();
        user.setU_phone(newPhone);
        LoginSharePrenceUtil.saveLoginUserInfo(user);
        LoginSharePrenceUtil.saveUserPhone(newPhone);
        onBound();
    }

    /**
     * 骑手绑定成功：保存新手机号
     */
    @Override
    public void onBindRiderPhoneSuccess(RiderBindPhoneResultInfo riderBindPhoneResultData) {
        Rider rider = LoginSharePrenceUtil.getRiderLoginInfo();
        rider.setRi_phone(newPhone);
        LoginSharePrenceUtil.saveLoginRiderInfo(rider);
        LoginSharePrenceUtil.saveRiderPhone(newPhone);
        onBound();
    }

    /**
     * Shared success ending for both roles. It clears the busy state before finish closes the
     * screen.
     */
    private void onBound() {
        loadingDialog.disMiss();
        isLoading = false;
        Toast.makeText(this, "更换手机号成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
