/*
 * Shows the logged-in user's alias, phone and level, and sends row taps to the alias editor, the
 * level detail screen, phone certification, logout or close. The level comes from
 * UserInfoPresenter: initView signs a request with the user id, shows a loading dialog and sets
 * isLoading, and then initUserLevel or showError clears both. Alias and phone are re-read from
 * LoginSharePrenceUtil on every onResume, so edits made in the screens opened from here appear on
 * return. Each tap handler ignores input while isLoading is set or FastClickUtils reports a fast
 * click.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.UserDropLogin;
import com.valvanor.JDBoltDelivery.user.bean.UserLevelBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInfoContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserInfoPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * 功能：用户个人信息
 */

public class UserInfoActivity extends BaseActivity implements UserInfoContact.IUserInfoView {

    /**
     * 用户信息
     */
    TextView txt_user_info;
    /**
     * The phone and level labels are filled in by UserInfoActivity$$ViewBinder, which is why these
     * fields are package-private.
     */
    TextView txt_user_phone;
    TextView txt_user_level;

    /**
     * 注销登录按钮
     */
    Button btn_drop_login_user_info;

    /**
     * MVP
     */
    private UserInfoPresenter userInfoPresenter;
    /**
     * view加载等待框
     */
    private LoadingDialog loadingDialog;
    /**
     * 全局变量
     */
    private MyApplication app;

    /**
     * 避免view卡顿，防止频繁点击
     */
    private boolean isLoading;
    /**
     * Holds the logout confirmation dialog; each call to showDropLoginDialog builds and replaces
     * it.
     */
    private AlertDialog dialog;

    /**
     * 点击用户名，更改用户昵称
     */
    public void updateUserAlia(View view){
        // Taps are dropped while the level request is pending and when they follow too closely
        // after an earlier one.
        if (!isLoading && !FastClickUtils.isFastClick()) {
            startActivity(new Intent(UserInfoActivity.this, UpdateUserAliaActivity.class));
        }
    }

    /**
     * 点击用户等级，跳转到用户等级详情页
     */
    public void showUserLevel(View view){
        if (!isLoading && !FastClickUtils.isFastClick()) {
            startActivity(new Intent(UserInfoActivity.this, UserLevelActivity.class));
        }
    }

    /**
     * User id as text; the number from getUserId() becomes its decimal string through the + ""
     * concatenation.
     */
    private String u_id;

    /**
     * Only opens a confirmation; nothing is logged out until the user confirms.
     */
    public void dropLogin(View view){
        if (!isLoading && !FastClickUtils.isFastClick()) {
            showDropLoginDialog();
        }
    }

    public void closeUserInfo(View view){
        if (!isLoading && !FastClickUtils.isFastClick()) {
            finish();
        }
    }

    /**
     * Also skips when the activity is already finishing; the "role" extra set to "user" tells the
     * certification screen who is calling.
     */
    public void updateUserPhone(View view){
        if (!isLoading && !FastClickUtils.isFastClick() && !isFinishing()) {
            Intent intent = new Intent(this, UserCertificationPhoneActivity.class);
            intent.putExtra("role","user");
            startActivity(intent);

        }
    }

    @Override
    public void onInitPresenters() {
        // initView calls userInfoPresenter, so this must already have run by then.
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.init(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        app = MyApplication.getInstance();

        // The raw TreeMap keeps its keys sorted. SignUtil takes these params and the method name
        // "User.LevelName" and returns a map with "signString" and "timestamp" entries, which are
        // passed on to the presenter.
        TreeMap treeMap = new TreeMap();
        u_id = LoginSharePrenceUtil.getUserId()+"";
        treeMap.put("u_id",u_id);
        HashMap<String, String> info = SignUtil.makeSignString(this, treeMap, "User.LevelName");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Set before the request goes out so taps during loading are ignored; initUserLevel and
        // showError clear it.
        isLoading = true;
        userInfoPresenter.getUserLevel(u_id,info.get("signString"),info.get("timestamp"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取用户信息
        LoginSharePrenceUtil.getUserLoginInfo();
        String userName = LoginSharePrenceUtil.getUserAlia();
        Logger.e("USER_NAME",userName);
        String USER_PHONE = LoginSharePrenceUtil.getUserPhone();
        Logger.e("USER_PHONE",USER_PHONE);
        // When no alias or phone is stored, the label keeps its current text instead of being
        // blanked.
        if (userName != null) {
            txt_user_info.setText(userName);
        }
        if (USER_PHONE != null) {
            txt_user_phone.setText(USER_PHONE);
        }
    }


    @Override
    public void showError(String msg) {
        Logger.e("USERInfoERROR",msg);
        // The loading state is only reset when the dialog exists; it is created in initView before
        // any request.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        // An empty message is only logged, with no toast.
        if(!ABCTextUtils.isTextEmpty(msg)){
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initUserLevel(UserLevelBean info) {
        // The level name is shown after a fixed prefix, so a name "VIP" would read "用户等级: VIP".
        String user_type = info.getUser_level().getUl_name();
            txt_user_level.setText("用户等级: "+user_type);
        loadingDialog.disMiss();
        isLoading = false;
    }

    /**
     * 退出登录对话框
     */
    private void showDropLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle("确认注销登录");
        builder.setMessage("点击确认注销登录，点击取消取消注销");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The bus event goes out first so subscribers learn of the logout; then the rider
                // login is cleared, a toast is shown, and the screen closes.
                MainThreadBus.getInstance().myPost(new UserDropLogin("yes"));
                //退出骑士登录，并显示Toast
                DropRiderLoginUtil.dropRiderLogin(UserInfoActivity.this);
                Toast.makeText(UserInfoActivity.this, "注销用户成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                UserInfoActivity.this.finish();
            }
        });

        // Cancel only closes the dialog and changes no state.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        // Back or outside taps cannot close the dialog, so the user must choose one of the two
        // buttons.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }
}
