/*
 * Fetches the list of user levels and shows it in the view. init must be called first, because it
 * assigns the view and creates the UserLevelModel that getUserLevelList uses. The three request
 * strings go to the model unchanged. onNext forwards only a UserLevelListBean, and onError reports
 * messages, with the request code appended in debug mode.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.UserLevelListBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserLevelContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserLevelModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

public class UserLevelPresenter extends BasePresenter implements UserLevelContact.IUserLevelPresenter {

    UserLevelContact.IUserLevelModel model;
    UserLevelContact.IUserLevelView levelView;

    @Override
    public void onNext(Object o) {
        // Anything that is not a UserLevelListBean is ignored.
        if (o instanceof UserLevelListBean){
            levelView.initUserLevel((UserLevelListBean) o);
        }

    }

    @Override
    public void onError(String msg, int code) {
        if (MyApplication.isDebug){
            levelView.showError(msg + "接口号" + code);
        }else {
            levelView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        levelView = (UserLevelContact.IUserLevelView) baseView;
        model = new UserLevelModel();
    }

    @Override
    public void getUserLevelList(String u_id, String sign, String timestamp) {
        // The request is tagged GET_USER_LEVEL_LIST, and that code is the one shown in debug-mode
        // error messages.
        toSubscribe(model.getUserLevelList(u_id,sign,timestamp), new NetSubscriber(this,NetInterfaceConstant.GET_USER_LEVEL_LIST));
    }
}
