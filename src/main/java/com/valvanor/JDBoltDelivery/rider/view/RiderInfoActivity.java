/*
 * Rider profile screen: it shows the phone stored in the rider's saved login info and a credit
 * score fetched from the server. It also offers links to the credit page, the phone-update page
 * and logout. Every onResume rereads the phone and sends a new signed score request through the
 * presenter, so values changed on another screen show on return. Success arrives in
 * onGetRiderScoreSuccess and failures in showError; both clear isLoading, which gates navigation.
 * Logout goes through a confirm dialog, or through a popup when the server reports a signature
 * error.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderScoreBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderInfoPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderRelativePop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserCertificationPhoneActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.TreeMap;

public class RiderInfoActivity extends BaseActivity implements RiderInfoContact.IRiderInfoView {

    TextView txt_rider_phone;
    TextView txt_user_level_user_info;
    AutoRelativeLayout rl_root;
    private RiderInfoPresenter presenter;
    private boolean isLoading;
    /**
     * Holds the last logout confirmation dialog built by showDropLoginDialog.
     */
    private AlertDialog dialog;
    private LoadingDialog loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_info;
    }

    /**
     * Unlike the other click handlers, this one has no loading or fast-click check; it only opens
     * the confirm dialog.
     */
    public void dropRiderLogin(View view) {
        showDropLoginDialog();
    }

    public void goCreditAcitivity(View view) {

        if (!isLoading && !FastClickUtils.isFastClick()) {
            Intent intent = new Intent(RiderInfoActivity.this, RiderCreditActivity.class);
            startActivity(intent);
        }
    }

    public void finish(View view) {
        if (!isLoading && !FastClickUtils.isFastClick())
            finish();
    }

    /**
     * Coming back from the phone-certification screen triggers onResume, which shows the phone
     * from saved login info again.
     */
    public void ll_updata_rider_phoneClick(View view) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            Intent intent = new Intent(this, UserCertificationPhoneActivity.class);
            intent.putExtra("role", "rider");
            startActivity(intent);
        }
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderInfoPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(RiderInfoActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String phone = LoginSharePrenceUtil.getRiderLoginInfo().getRi_phone();
        Logger.e("TAG_PHONE", phone);
        txt_rider_phone.setText(phone);
        // Signed like the other rider requests: ri_id goes into the sorted TreeMap, then sign and
        // timestamp for the Rider.GetScore method are added after signing.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
        HashMap<String, String> map2 = RiderSignUtil.makeSignString(this, map, "Rider.GetScore");
        map.put("sign", map2.get("signString"));
        map.put("timestamp", map2.get("timestamp"));
        presenter.getRiderScore(map);
        // Set after the request is sent. Only onGetRiderScoreSuccess or showError clears it, and
        // until then the finish, credit and phone clicks do nothing.
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void onGetRiderScoreSuccess(RiderScoreBean score) {
        String ri_credit_score = score.getRi_credit_score();
        // The score string sits between the 信誉分 label and the 分 unit, so a score of 90 shows as
        // 信誉分: 90分.
        txt_user_level_user_info.setText("信誉分: " + ri_credit_score + "分");
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void showError(String s) {
        Logger.e("RiderInfoActi", s);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        // Empty messages show nothing. A signature error opens the logout popup on rl_root, and
        // anything else becomes a short toast.
        if (!ABCTextUtils.isTextEmpty(s))
            if (s.contains("签名错误")) {
                pop = new DropRiderRelativePop(this, dropListener, rl_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
            }
    }

    private DropRiderRelativePop pop;
    private View.OnClickListener dropListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (!RiderInfoActivity.this.isFinishing() && !isLoading && !FastClickUtils.isFastClick()) {
                DropRiderLoginUtil.dropRiderLogin(RiderInfoActivity.this);
                pop.dismiss_pop();
                finish();
            }
        }
    };

    private void showDropLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle("确认注销登录");
        builder.setMessage("点击确认注销登录，点击取消取消注销");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(RiderInfoActivity.this, "注销骑手成功", Toast.LENGTH_SHORT).show();
                DropRiderLoginUtil.dropRiderLogin(RiderInfoActivity.this);
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is not cancelable, so back or an outside touch cannot close it. The user must
        // pick confirm, which logs out and closes the screen, or cancel.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }
}
