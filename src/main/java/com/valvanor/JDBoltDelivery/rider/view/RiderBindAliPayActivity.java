/*
 * Screen where a rider enters a real name and an Alipay account and submits them for binding.
 * commit checks both fields, builds a key-sorted parameter map with the rider id, signs it through
 * RiderSignUtil and hands it to the presenter. isLoading and the loading dialog block resubmission
 * until the presenter calls back onEditAliPayInfoSuccess or showError. A signature error opens a
 * DropRiderPop whose button logs the rider out and closes the screen. The presenter and dialog are
 * created in onInitPresenters and initView, and commit relies on both.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderEditAliPayBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderBindAliPayContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderBindAliPayPresenter;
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

public class RiderBindAliPayActivity extends BaseActivity implements RiderBindAliPayContact.IRiderBindAliPayView {

    /**
     * Assigned by the generated ViewBinder and set to null by its unbind.
     */
    AutoLinearLayout ll_root;
    EditText et_rider_name;
    EditText et_rider_account;

    /**
     * True from a submitted request until its success or error callback; while true, commit and
     * the logout button do nothing.
     */
    private boolean isLoading;
    private RiderBindAliPayPresenter presenter;
    private LoadingDialog loadingDialog;
    private DropRiderPop pop;

    public void back(View view) {
        if (this.isFinishing() || FastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    public void commit(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        String name = et_rider_name.getText().toString();
        String account = et_rider_account.getText().toString();
        // An empty name or account stops here with a toast, before any request is built.
        if (name == null || ABCTextUtils.isTextEmpty(name)) {
            Toast.makeText(this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (account == null || ABCTextUtils.isTextEmpty(account)) {
            Toast.makeText(this, "请填写账户", Toast.LENGTH_SHORT).show();
            return;
        }
        // TreeMap keeps the parameters in key order.
        TreeMap<String, String> map = new TreeMap<>();
        // Appending "" turns the id into a String, whatever type getRiderId returns.
        map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
        map.put("account", account);
        map.put("name", name);
        // sign and timestamp are put into map only after makeSignString returns.
        HashMap<String, String> maps = RiderSignUtil.makeSignString(this, map, "Rider.EditAliPayInfo");
        map.put("sign", maps.get("signString"));
        map.put("timestamp", maps.get("timestamp"));
        presenter.editAliPayInfo(map);
        // Both are undone in onEditAliPayInfoSuccess or showError.
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_bind_ali_pay;
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderBindAliPayPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void showError(String error) {
        Logger.e("RiderBindAliPayActivity", error);
        // isLoading is reset only inside this check, so if the dialog were never created the flag
        // would stay true.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(error)) { // a signature error asks the rider to log in again
            if (error.contains("签名错误")) {
                // ll_root is passed as the view the popup attaches to; pop is kept in a field so
                // dropListener can dismiss it.
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onEditAliPayInfoSuccess(RiderEditAliPayBean bean) {
        // getAli must hold an integer string; a non-numeric value makes parseInt throw. The value
        // 0 shows the "same account information" toast, and any other value shows the success
        // toast.
        if (Integer.parseInt(bean.getAli()) == 0) {
            Toast.makeText(this, "您提交的账户信息相同,请确认后重试", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "绑定支付宝成功", Toast.LENGTH_SHORT).show();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * Handles the button in the re-login popup. It does nothing while the screen is finishing or a
     * request is loading, or on a fast repeat tap.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (RiderBindAliPayActivity.this.isFinishing()) {
                return;
            }
            if (isLoading || FastClickUtils.isFastClick()) {
                return;
            }
            // The rider is logged out first, then the popup is dismissed and the screen closes.
            DropRiderLoginUtil.dropRiderLogin(RiderBindAliPayActivity.this);
            pop.dismiss_pop();
            finish();
        }
    };
}
