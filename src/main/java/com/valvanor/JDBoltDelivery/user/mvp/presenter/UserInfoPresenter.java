/*
 * Requests the user's level and shows it in the view. init casts the view and creates a
 * UserInfoModel. The model and view fields are null until it runs, so it must come first.
 * getUserLevel passes the id, sign and timestamp strings straight to the model and subscribes the
 * result. onNext forwards only UserLevelBean objects, and onError reports failures to the view.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.UserLevelBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInfoContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserInfoModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

public class UserInfoPresenter extends BasePresenter implements UserInfoContact.IUserInfoPresenter {

    UserInfoContact.IUserInfoView userInfoView;
    UserInfoContact.IUserInfoModel model;

    @Override
    public void init(IBaseView baseView) {
        userInfoView = (UserInfoContact.IUserInfoView) baseView;
        model = new UserInfoModel();
    }

    @Override
    public void getUserLevel(String u_id, String sign, String timestamp) {
        // The three strings reach the model in the same order they are received, u_id then sign
        // then timestamp.
        toSubscribe(model.getUserLevelBean(u_id,sign,timestamp), new NetSubscriber(this,NetInterfaceConstant.GET_USER_LEVEL));
    }

    @Override
    public void onNext(Object o) {
        // Results of any other type never reach the view.
        if (o instanceof UserLevelBean){
            userInfoView.initUserLevel((UserLevelBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        if (MyApplication.isDebug){
            userInfoView.showError(msg + "接口号" + code);
        }else {
            userInfoView.showError(msg);
        }
    }
}
