/*
 * Lets the signed-in user change their nickname. updateUserAlia signs the u_id and nick_name
 * parameters with SignUtil, sends them through UserUpdateAliaPresenter and shows a loading dialog.
 * The presenter answers with onUpdateUserAliaSucceess or showError, and both dismiss the dialog
 * and clear isLoading. While isLoading is set, back and confirm taps are ignored, so only one
 * request is open at a time.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.UserUpdateAliaResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserUpdateAliaContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserUpdateAliaPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.HashMap;
import java.util.TreeMap;

public class UpdateUserAliaActivity extends BaseActivity implements UserUpdateAliaContact.IUserUpdateAliaView {

    EditText et_update_user_alia;

    private UserUpdateAliaPresenter presenter;

    private LoadingDialog loadingDialog;
    private boolean isLoading;

    /**
     * Kept from the request so the success callback saves the same text that was sent, even if the
     * field changed meanwhile.
     */
    private String newAliaName;

    public void closeUpAlia(View view){
        if(isLoading){
            return;
        }
        if(FastClickUtils.isFastClick()){
            return;
        }
        this.finish();
    }

    public void updateUserAlia(View view){
        if(isLoading){
            return;
        }
        if(FastClickUtils.isFastClick()){
            return;
        }
        newAliaName = et_update_user_alia.getText().toString();
        // In practice only an empty field stops here. Whitespace-only text is still sent.
        if(newAliaName==null || newAliaName.equals("")){
            return;
        }
        // The id is turned into text once, so the same string goes into the signed map and the
        // request.
        String userId = LoginSharePrenceUtil.getUserId()+"";
        TreeMap<String,String> urlParamsMap = new TreeMap<>();
        urlParamsMap.put("u_id",userId);
        urlParamsMap.put("nick_name",newAliaName);
        // The TreeMap keeps keys sorted, with nick_name before u_id. SignUtil returns the
        // signature and timestamp under the two keys read below, and both go to the presenter
        // along with the plain values.
        HashMap<String,String> map = SignUtil.makeSignString(this,urlParamsMap,"User.EditNickName");
        presenter.updateUserAlia(userId,newAliaName,
                map.get("signString"),map.get("timestamp"));
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_user_alia;
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserUpdateAliaPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle save) {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void showError(String error) {
        Logger.e("UpdateUserAliaError",error);
        if(loadingDialog!=null){
            loadingDialog.disMiss();
            isLoading = false;
        }
        if(!ABCTextUtils.isTextEmpty(error)){
            Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateUserAliaSucceess(UserUpdateAliaResultInfo resultInfo) {
        String user = resultInfo.getUser();
        Logger.e("TAG",user);
        // user must parse as an integer or parseInt throws. A value above 0, such as 1, saves the
        // name and closes the screen, while 0 only dismisses the dialog and leaves the screen
        // open.
        if(Integer.parseInt(user)>0){
            Toast.makeText(getApplicationContext(),"修改昵称成功",
                    Toast.LENGTH_SHORT).show();
            LoginSharePrenceUtil.saveUserAlia(newAliaName);
            this.finish();
        }
        loadingDialog.disMiss();
        isLoading = false;
    }
}
