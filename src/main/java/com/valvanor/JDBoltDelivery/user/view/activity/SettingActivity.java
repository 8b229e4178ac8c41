/*
 * Settings screen that routes each tapped row to another screen or to logout. The problem and
 * feedback screens receive the extra role=user. Logout goes through a confirmation dialog whose
 * confirm button announces the logout, clears the stored login and closes this screen. Neither a
 * presenter nor view setup is used, so both lifecycle hooks are empty.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.user.bean.UserDropLogin;

public class SettingActivity extends BaseActivity {

    /**
     * Holds the most recent confirmation dialog built by showDropLoginDialog.
     */
    private AlertDialog dialog;

    public void intoNormalProblemActivity(View view){
        Intent intent = new Intent(this, UserNormalProblemActivity.class);
        intent.putExtra("role","user");
        startActivity(intent);
    }
    public void back(View view){
        this.finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    public void goGiveAdviceActivity(View view){
        Intent intent = new Intent(this, UserFeedbackAdviceActivity.class);
        intent.putExtra("role","user");
        startActivity(intent);
    }

    public void goAboutUs(View view){
        startActivity(new Intent(this, UserAboutUsActivity.class));
    }

    public void dropLogin(View view){
        showDropLoginDialog();
    }

    @Override
    public void onInitPresenters() {

    }

    @Override
    public void initView(Bundle save) {

    }

    private void showDropLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle("确认注销登录");
        builder.setMessage("点击确认注销登录，点击取消取消注销");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainThreadBus.getInstance().myPost(new UserDropLogin("yes"));
                DropRiderLoginUtil.dropRiderLogin(SettingActivity.this);
                Toast.makeText(SettingActivity.this, "注销用户成功", Toast.LENGTH_SHORT).show();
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
        // The dialog is not cancelable, so back presses and outside taps leave it open and only
        // the two buttons close it.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }
}
