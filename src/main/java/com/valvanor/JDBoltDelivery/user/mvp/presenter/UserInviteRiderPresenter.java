/*
 * Loads invite-a-rider information and passes it to the view. init must run before
 * getUserInviteRiderInfo, since it sets both the view reference and the UserInviteRiderModel. The
 * request goes through toSubscribe with a NetSubscriber tagged GET_USER_INVITE_RIDER. onNext
 * forwards only an InviteRiderBean to initInviteRiderInfo. onError shows the message, with the
 * request code appended when MyApplication.isDebug is set.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.InviteRiderBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInviteRiderContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserInviteRiderModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserInviteRiderPresenter extends BasePresenter implements UserInviteRiderContact.IUserInviteRiderPresenter {

    UserInviteRiderContact.IUserInviteRiderModel model;
    UserInviteRiderContact.IUserInviteRiderView inviteRiderView;

    @Override
    public void onNext(Object o) {
        // Other result types are ignored, so the view is never called with them.
        if (o instanceof InviteRiderBean){
            inviteRiderView.initInviteRiderInfo((InviteRiderBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        if (MyApplication.isDebug){
            inviteRiderView.showError(msg + "接口" + code);
        }else {
            inviteRiderView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        // Throws ClassCastException if the view does not implement IUserInviteRiderView.
        inviteRiderView = (UserInviteRiderContact.IUserInviteRiderView) baseView;
        model = new UserInviteRiderModel();
    }

    @Override
    public void getUserInviteRiderInfo(TreeMap<String, String> params) {
        toSubscribe(model.getUserInviteRiderInfo(params), new NetSubscriber(this,NetInterfaceConstant.GET_USER_INVITE_RIDER));
    }
}
