/*
 * Rider settings screen whose handlers are reached through the click listeners that its view
 * binder attaches. The navigation handlers skip rapid repeat taps via FastClickUtils. They open
 * the FAQ, feedback or about pages, and pass role "rider" to the first two. Logout goes through a
 * non-cancelable confirmation dialog. Its confirm button wipes the stored rider session, announces
 * the logout on the main-thread bus and returns to MainActivity.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderDropLoginBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.MainActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserAboutUsActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserFeedbackAdviceActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserNormalProblemActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import org.litepal.crud.DataSupport;

public class RiderSettingActivity extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_setting;
    }

    @Override
    public void onInitPresenters() {

    }

    /**
     * 查看常见问题
     */
    public void intoNormalProblemActivity(View v) {
        if (!FastClickUtils.isFastClick()) {
            Intent intent = new Intent(this, UserNormalProblemActivity.class);
            intent.putExtra("role", "rider");
            this.startActivity(intent);
        }
    }

    public void back(View v) {
        if (!FastClickUtils.isFastClick()) {
            finish();
        }
    }

    public void goGiveAdviceActivity(View v) {
        if (!FastClickUtils.isFastClick()) {
            Intent intent = new Intent(this, UserFeedbackAdviceActivity.class);
            intent.putExtra("role", "rider");
            this.startActivity(intent);
        }
    }

    public void goAboutUs(View v) {
        if (!FastClickUtils.isFastClick()) {
            startActivity(new Intent(this, UserAboutUsActivity.class));
        }
    }

    /**
     * 注销登录
     */
    public void dropLogin(View v) {
        showDropLoginDialog();
    }

    /**
     * Set each time showDropLoginDialog runs; the button handlers dismiss through their own
     * DialogInterface parameter, which shadows this field.
     */
    private AlertDialog dialog;
    private LoadingDialog loadingDialog;

    private void showDropLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle("确认注销登录");
        builder.setMessage("点击确认注销登录，点击取消取消注销");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Clears the stored rider profile, id, secret, phone and all other rider
                // preferences, sets the rider role to 0 and the general role to 10, and records
                // rider status "1".
                LoginSharePrenceUtil.deleteRiderInfo();
                LoginSharePrenceUtil.deleteRiderId();
                SharepreferenceUtil.saveRiderRole(0);
                SharepreferenceUtil.saveRole(10);
                SharepreferenceUtil.saveRiderSECRETE(RiderSettingActivity.this, null);
                LoginSharePrenceUtil.saveRiderStatus("1");
                SharepreferenceUtil.clearAllRiderData(RiderSettingActivity.this);
                LoginSharePrenceUtil.saveRiderPhone(null);
                // Deletes every saved RiderPushBean row from the LitePal database, so no push
                // records remain for the next rider login.
                DataSupport.deleteAll(RiderPushBean.class);
                RiderDropLoginBean dropBean = new RiderDropLoginBean();
                dropBean.setDropLogin("yes");
                // Posts a drop-login event with value "yes" so bus subscribers can react before
                // this screen starts MainActivity and finishes.
                MainThreadBus.getInstance().myPost(dropBean);
                Toast.makeText(RiderSettingActivity.this, "注销骑手成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                Intent intent = new Intent(RiderSettingActivity.this, MainActivity.class);
                RiderSettingActivity.this.startActivity(intent);
                // Finishing removes the settings page from the back stack, so back navigation from
                // MainActivity does not return to it.
                RiderSettingActivity.this.finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The back key and outside taps cannot close the dialog, so the user must choose confirm
        // or cancel.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }
}
