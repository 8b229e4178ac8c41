/*
 * Sends a nickname change for a user and reports the result bean to the view. `init` assigns the
 * view and model and must come before `updateUserAlia`. The request passes u_id, nick_name, sign
 * and timestamp straight to the model and subscribes with the UPDATE_USER_ALIA constant.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.user.bean.UserUpdateAliaResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserUpdateAliaContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserUpdateAliaModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

public class UserUpdateAliaPresenter extends BasePresenter implements UserUpdateAliaContact.IUserUpdateAliaPersenter {
    UserUpdateAliaContact.IUserUpdateAliaView userUpdateAliaView;
    UserUpdateAliaContact.IUserUpdateAliaModel model;

    @Override
    public void init(IBaseView v) {
        // The cast throws ClassCastException if v is not an update-alias view.
        userUpdateAliaView = (UserUpdateAliaContact.IUserUpdateAliaView) v;
        model = new UserUpdateAliaModel();
    }

    @Override
    public void onNext(Object o) {
        // Only UserUpdateAliaResultInfo triggers the success callback. Other objects are ignored.
        if(o instanceof UserUpdateAliaResultInfo){
            userUpdateAliaView.onUpdateUserAliaSucceess((UserUpdateAliaResultInfo) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // The code is appended in every build mode, e.g. msg "fail" with code 3 shows "fail接口号3".
        userUpdateAliaView.showError(msg + "接口号" + code);
    }

    @Override
    public void updateUserAlia(String u_id, String nick_name, String sign, String timestamp) {
        toSubscribe(model.updateUserAlia(u_id,nick_name,sign,timestamp),new NetSubscriber(this, NetInterfaceConstant.UPDATE_USER_ALIA));
    }
}
